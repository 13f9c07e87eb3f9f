/*
 * Calls AudioSinkFactory.create with the stored playback capabilities and sink config on every
 * invocation, and returns the factory's result.
 */
package com.naver.prismplayer.playback

import com.naver.prismplayer.playback.sink.AudioSinkConfig
import com.naver.prismplayer.playback.sink.AudioSinkFactory
import m.d.a.c.i5.w.b

/**
 * [AudioSinkFactory]로 오디오 싱크를 생성하는 공급자입니다.
 */
class AudioSinkProvider(
    private val capabilities: PlaybackCapabilities,
    private val config: AudioSinkConfig
) : () -> b {
    override fun invoke(): b {
       return AudioSinkFactory.create(capabilities, config)
    }
}
