package com.naver.prismplayer.playback

import com.google.android.exoplayer2.ParserException

/**
 * 메시지에 "sync byte"가 포함된 [ParserException] 오류인지 검사합니다.
 */
object SyncByteErrorMatcher : (Throwable) -> Boolean {
    /**
     * Case-sensitive substring match; a ParserException with a null message yields false.
     */
    override fun invoke(it: Throwable): Boolean =
        it is ParserException &&
                it.message?.contains(
                    "sync byte",
                    ignoreCase = false
                ) == true
}
