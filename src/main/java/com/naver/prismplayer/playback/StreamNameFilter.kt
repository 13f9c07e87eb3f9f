/*
 * Predicate that keeps only media streams whose name equals the name given at construction.
 */
package com.naver.prismplayer.playback

import com.naver.prismplayer.MediaStream

/**
 * [streamName]과 일치하는 스트림을 필터링합니다.
 */
class StreamNameFilter(private val streamName: String) : (MediaStream) -> Boolean {

    override fun invoke(it: MediaStream): Boolean {
        return matchesStreamName(it)
    }

    fun matchesStreamName(it: MediaStream): Boolean {
        // Exact, case-sensitive string equality.
        return it.name() == streamName
    }
}
