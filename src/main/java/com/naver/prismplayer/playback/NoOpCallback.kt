package com.naver.prismplayer.playback

import m.d.a.c.f4

// Message target that ignores every message it receives.
internal object NoOpCallback : f4.b {
    override fun b(what: Int, o: Any?) = Unit
}
