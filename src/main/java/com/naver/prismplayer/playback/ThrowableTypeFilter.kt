/*
 * Predicate that is true only when the throwable is an instance of y.
 */
package com.naver.prismplayer.playback

import m.d.a.c.g5.y

internal object ThrowableTypeFilter : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean = throwable is y
}
