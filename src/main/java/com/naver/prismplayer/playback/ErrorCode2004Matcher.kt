package com.naver.prismplayer.playback

import m.d.a.c.a4

/**
 * 오류 코드가 2004인 [a4] 오류인지 검사합니다.
 */
object ErrorCode2004Matcher : (Throwable) -> Boolean {
    /**
     * Any other Throwable type returns false without reading s1.
     */
    override fun invoke(it: Throwable): Boolean =
        it is a4 && it.s1 == 2004
}
