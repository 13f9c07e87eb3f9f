/*
 * Tests small actions applied to a MediaPlayer: playback speed, volume, surface, and matching a
 * keyed action by its key.
 */
package com.naver.prismplayer.playback

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.view.Surface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPlayerActionsTest {
    // Robolectric's native MediaPlayer keeps no playback params or surface: the player records them.
    private class RecordingPlayer : MediaPlayer() {
        var params: PlaybackParams? = null
        var surf: Surface? = null
        /**
         * A fixed pitch of 0.8 lets the speed test see whether the setter started from the current
         * params.
         */
        override fun getPlaybackParams() = PlaybackParams().setPitch(0.8f)
        override fun setPlaybackParams(p: PlaybackParams) { params = p }
        override fun setSurface(s: Surface?) { surf = s }
    }

    @Test
    fun setsSpeedKeepingOtherParams() {
        val mp = RecordingPlayer()
        // Speed 1.5 replaces only the speed; the pitch of 0.8 from getPlaybackParams is expected
        // to survive.
        PlaybackSpeedSetter(1.5f)(mp)
        assertEquals(1.5f, mp.params!!.speed, 0f)
        assertEquals(0.8f, mp.params!!.pitch, 0f)
    }

    @Test
    fun setsVolumeOnBothChannels() {
        // A plain MediaPlayer is enough here, since the shadow records both channel volumes.
        val mp = MediaPlayer()
        VolumeSetter(0.3f)(mp)
        assertEquals(0.3f, shadowOf(mp).leftVolume, 0f)
        assertEquals(0.3f, shadowOf(mp).rightVolume, 0f)
    }

    @Test
    fun attachesSurface() {
        val mp = RecordingPlayer()
        val s = Surface()
        SurfaceSetter(s)(mp)
        assertSame(s, mp.surf)
    }

    @Test
    fun matchesPairByKeyOnly() {
        // The action is never called; only the pair's first element is compared with the key.
        val act: (MediaPlayer) -> Unit = {}
        assertTrue(MatchKeyPredicate("k")("k" to act))
        assertFalse(MatchKeyPredicate("k")("j" to act))
    }
}
