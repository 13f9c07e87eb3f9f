/*
 * Sets a MediaPlayer's left and right channel volume to the same stored value.
 */
package com.naver.prismplayer.playback

import android.media.MediaPlayer

internal class VolumeSetter(private val volume: Float) : (MediaPlayer) -> Unit {
    override fun invoke(mediaPlayer: MediaPlayer) {
        mediaPlayer.setVolume(volume, volume)
    }
}
