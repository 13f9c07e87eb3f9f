package com.naver.prismplayer.playback

import com.google.android.exoplayer2.ExoPlaybackException

/**
 * True only when the throwable is an ExoPlaybackException whose type is TYPE_SOURCE (zero).
 */
internal object ZeroErrorCodeFilter : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean =
        throwable is ExoPlaybackException && throwable.type == ExoPlaybackException.TYPE_SOURCE
}
