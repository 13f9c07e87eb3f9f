package com.naver.prismplayer.playback

import com.google.android.exoplayer2.PlaybackException

/**
 * 오류 코드가 2004인 [PlaybackException] 오류인지 검사합니다.
 */
object ErrorCode2004Matcher : (Throwable) -> Boolean {
    /**
     * Any other Throwable type returns false without reading errorCode.
     */
    override fun invoke(it: Throwable): Boolean =
        it is PlaybackException && it.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
}
