/*
 * Reports whether a throwable is an e whose t1 is true, callable either as matches or as a
 * function value.
 */
package com.naver.prismplayer.playback

import com.google.android.exoplayer2.source.hls.b0.i.e

internal object HlsErrorMatcher : (Throwable) -> Boolean {
    fun matches(throwable: Throwable): Boolean {
        return throwable is e && throwable.t1
    }

    override fun invoke(throwable: Throwable): Boolean {
        return matches(throwable)
    }
}
