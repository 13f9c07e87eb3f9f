package com.naver.prismplayer.playback

import m.d.a.c.y3

/**
 * 메시지에 "sync byte"가 포함된 [y3] 오류인지 검사합니다.
 */
object SyncByteErrorMatcher : (Throwable) -> Boolean {
    /**
     * Case-sensitive substring match; a y3 with a null message yields false.
     */
    override fun invoke(it: Throwable): Boolean =
        it is y3 &&
                it.message?.contains(
                    "sync byte",
                    ignoreCase = false
                ) == true
}
