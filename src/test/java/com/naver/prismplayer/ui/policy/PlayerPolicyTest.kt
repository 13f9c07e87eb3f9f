/*
 * Tests the isAllowed extension. A null player is refused, and so is a live player whose source
 * name is a-gLaD. A non-live player is allowed, and so is a live one that lacks a source, metadata
 * or name.
 */
package com.naver.prismplayer.ui.policy

import com.naver.prismplayer.playback.MediaSource
import com.naver.prismplayer.playback.Player
import org.junit.Assert.*
import org.junit.Test

class PlayerPolicyTest {
    /**
     * These helpers build minimal fakes, so each case varies only liveness and the source chain.
     */
    private fun md(n: String?) = object : MediaSource.Metadata { override fun name() = n }
    private fun src(m: MediaSource.Metadata?) = object : MediaSource { override fun metadata() = m }
    private fun p(live: Boolean, s: MediaSource?) = object : Player {
        override val state = Player.State.IDLE
        override var surface: Any? = null
        override fun isLive() = live
        override fun source() = s
        override fun c0() = null
    }

    @Test
    fun liveGladIsNotAllowed() {
        assertFalse((null as Player?).isAllowed())
        assertFalse(p(true, src(md("a-gLaD"))).isAllowed())
        assertTrue(p(false, src(md("a-gLaD"))).isAllowed())
        assertTrue(p(true, null).isAllowed())
        assertTrue(p(true, src(null)).isAllowed())
        assertTrue(p(true, src(md(null))).isAllowed())
    }
}
