/*
 * Builds audio sinks through one factory. Each sink only keeps the capabilities and config it was
 * made with, and the private class leaves callers with the returned interface type alone.
 */
package com.naver.prismplayer.playback.sink

import com.naver.prismplayer.playback.PlaybackCapabilities
import m.d.a.c.i5.w.b

class AudioSinkConfig

object AudioSinkFactory {
    /** A new audio sink on every call. */
    fun create(capabilities: PlaybackCapabilities, config: AudioSinkConfig): b = AudioSink(capabilities, config)

    private class AudioSink(val capabilities: PlaybackCapabilities, val config: AudioSinkConfig) : b
}
