/*
 * A stream as the filters see it: its protocol, whether it plays, and an optional name.
 */
package com.naver.prismplayer

interface MediaStream {
    fun protocol(): StreamProtocol
    fun isPlayable(): Boolean
    fun name(): String?
}

enum class StreamProtocol { DASH, HLS }
