/*
 * An entry that may be excluded and may have no media source.
 */
package com.naver.prismplayer

import com.naver.prismplayer.playback.MediaSource

interface MediaItem {
    fun isExcluded(): Boolean
    fun source(): MediaSource?
}
