/*
 * Delivers one stored analytics event to each listener it is invoked with.
 */
package com.naver.prismplayer.playback

internal class AnalyticsEventDispatcher(private val event: AnalyticsEvent) : ((AnalyticsEvent) -> Unit) -> Unit {
    override operator fun invoke(listener: (AnalyticsEvent) -> Unit) {
        listener.invoke(event)
    }
}
