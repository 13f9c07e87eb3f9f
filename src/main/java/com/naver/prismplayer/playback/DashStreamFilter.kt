/*
 * Predicate that accepts only playable media streams whose protocol is DASH.
 */
package com.naver.prismplayer.playback

import com.naver.prismplayer.MediaStream
import com.naver.prismplayer.StreamProtocol

/**
 * [StreamProtocol.DASH] 스트림 중 재생 가능한 항목만 추출합니다.
 */
object DashStreamFilter : (MediaStream) -> Boolean {

    override fun invoke(mediaStream: MediaStream): Boolean {
        return isDashStream(mediaStream)
    }

    /**
     * Short-circuits, so isPlayable is not called on non-DASH streams.
     */
    fun isDashStream(mediaStream: MediaStream) = mediaStream.protocol() == StreamProtocol.DASH && mediaStream.isPlayable()
}
