/*
 * Immutable restart options; every field has a default, so callers set only what they need.
 */
package com.naver.prismplayer.playback

import com.naver.prismplayer.MediaFeature

data class RestartParams(
    val deniedFeatures: Set<MediaFeature> = emptySet(),
    val positionMs: Long = 0,
    val extras: Map<String, Any> = emptyMap(),
    val hint: String = "",
)
