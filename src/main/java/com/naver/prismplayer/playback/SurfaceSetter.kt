/*
 * Attaches a fixed Surface as the video output of each MediaPlayer it is applied to.
 */
package com.naver.prismplayer.playback

import android.media.MediaPlayer
import android.view.Surface

internal class SurfaceSetter(private val surface: Surface) : (MediaPlayer) -> Unit {
    override operator fun invoke(mediaPlayer: MediaPlayer) {
        mediaPlayer.setSurface(surface)
    }
}
