package com.naver.prismplayer.playback

import m.d.a.c.a3

/**
 * True only when the throwable is an a3 whose k2 is zero.
 */
internal object ZeroErrorCodeFilter : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean =
        throwable is a3 && throwable.k2 == 0
}
