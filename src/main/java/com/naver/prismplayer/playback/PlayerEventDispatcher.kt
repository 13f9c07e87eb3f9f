/*
 * Delivers one stored player event to each listener it is invoked with.
 */
package com.naver.prismplayer.playback

internal class PlayerEventDispatcher(private val event: PlayerEvent) : ((PlayerEvent) -> Unit) -> Unit {
    override operator fun invoke(listener: (PlayerEvent) -> Unit) {
        listener.invoke(event)
    }
}
