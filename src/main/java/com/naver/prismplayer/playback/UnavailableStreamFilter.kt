package com.naver.prismplayer.playback

import com.naver.prismplayer.MediaItem

/**
 * 재생 대상 필터링 시 사용되는 공통 predicate.
 *
 * 제외 대상이거나 [MediaItem.source]가 없는 항목을 재생 후보에서 제외합니다.
 */
object UnavailableStreamFilter : (MediaItem) -> Boolean {

    override fun invoke(it: MediaItem): Boolean {
        return isUnavailable(it)
    }

    /**
     * True means drop the item; an excluded item is dropped without checking source().
     */
    fun isUnavailable(it: MediaItem) = it.isExcluded() || it.source() == null
}
