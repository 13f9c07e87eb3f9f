/*
 * Sets a MediaPlayer's speed by reading its playback params, changing only speed, and reassigning
 * them.
 */
package com.naver.prismplayer.playback

import android.media.MediaPlayer

internal class PlaybackSpeedSetter(private val speed: Float) : (MediaPlayer) -> Unit {
    override operator fun invoke(mediaPlayer: MediaPlayer) {
        mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
    }
}
