/*
 * A stream event with an untyped extras map, and the type, channel and current-event triple that
 * stream meta info carries.
 */
package com.naver.prismplayer.ad

data class StreamEvent(val extras: Map<String, Any?> = emptyMap())

data class StreamMetaInfo(
    val type: String,
    val channel: String,
    val currentEvent: String,
)
