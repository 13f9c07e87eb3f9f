/*
 * Extension properties read stream metadata from a StreamEvent's extras map under
 * EXTRA_STREAM_META_INFO; each yields null when the entry is missing or is not a StreamMetaInfo.
 */
package com.naver.prismplayer.ad

const val NLIVE_CAST_SYSTEM = "ncast.advertisement"
const val EXTRA_STREAM_META_INFO = "EXTRA_STREAM_META_INFO_KEY"

val StreamEvent.channel: String?
    get() = (extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo)?.channel

val StreamEvent.currentEvent: String?
    get() = (extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo)?.currentEvent

val StreamEvent.streamMetaInfo: StreamMetaInfo?
    get() = extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo

val StreamEvent.streamMetaType
    get() = (extras[EXTRA_STREAM_META_INFO] as? StreamMetaInfo)?.type
