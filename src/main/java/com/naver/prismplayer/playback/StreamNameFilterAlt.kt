/*
 * Predicate that keeps only media streams whose name exactly matches the name supplied at
 * construction.
 */
package com.naver.prismplayer.playback

import com.naver.prismplayer.MediaStream

/**
 * [streamName]과 일치하는 스트림을 필터링합니다.
 */
class StreamNameFilterAlt(private val streamName: String) : (MediaStream) -> Boolean {

    override fun invoke(it: MediaStream): Boolean {
        return matchesStreamName(it)
    }

    fun matchesStreamName(it: MediaStream): Boolean {
        // Case-sensitive comparison, and a null name yields false.
        return it.name() == streamName
    }
}
