package com.naver.prismplayer.playback

import com.google.android.exoplayer2.PlayerMessage

// Message target that ignores every message it receives.
internal object NoOpCallback : PlayerMessage.Target {
    override fun handleMessage(messageType: Int, message: Any?) = Unit
}
