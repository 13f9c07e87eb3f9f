/*
 * Predicate that is true exactly when the throwable is a PlayerError.
 */
package com.naver.prismplayer.playback

/**
 * 예외가 [PlayerError]인지 판별합니다.
 */
object PlayerErrorMatcher : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean =
        it is PlayerError
}
