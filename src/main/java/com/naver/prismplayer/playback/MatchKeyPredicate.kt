/*
 * Tests whether a (key, MediaPlayer action) pair's key equals the stored key by string content.
 */
package com.naver.prismplayer.playback

import android.media.MediaPlayer

internal class MatchKeyPredicate(private val key: String) : (Pair<String, (MediaPlayer) -> Unit>) -> Boolean {
    override operator fun invoke(pair: Pair<String, (MediaPlayer) -> Unit>): Boolean {
        return pair.first == key
    }
}
