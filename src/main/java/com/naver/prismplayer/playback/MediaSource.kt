/*
 * A media source that may expose metadata, which may itself have no name.
 */
package com.naver.prismplayer.playback

interface MediaSource {
    fun metadata(): Metadata?

    interface Metadata {
        fun name(): String?
    }
}
