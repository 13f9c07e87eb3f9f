/*
 * Robolectric tests of the global CastManager through two fake providers, p1 registered directly
 * and p2 built by a registered factory, which the tests expect to behave alike. Events reach every
 * added listener. Start and stop are counted, so providers scan only between the first start and
 * the last stop. Device selection goes to the provider that owns a key. The providers outlive each
 * test, so @After resets them.
 */
package com.naver.prismplayer.player.cast

import com.naver.prismplayer.playback.MediaSource
import com.naver.prismplayer.playback.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastManagerTest {
    /**
     * Fake provider that logs each call: k for a selection, i plus whether the listener is
     * non-null, then start and stop.
     */
    class Prov : CastProvider {
        val devs = mutableMapOf<String?, CastProvider.CastDevice>()
        var sel: CastProvider.CastDevice? = null
        var lis: CastProvider.CastEventListener? = null
        val log = mutableListOf<String>()
        override fun l() = devs
        override fun e() = sel
        override fun k(device: CastProvider.CastDevice?) { sel = device; log += "k" }
        override fun i(listener: CastProvider.CastEventListener?) { lis = listener; log += "i${listener != null}" }
        override fun start() { log += "start" }
        override fun stop() { log += "stop" }
    }

    /**
     * Fake device that is its own connection; c reports the mutable on flag.
     */
    class Dev(val key: String, var on: Boolean = true) : CastProvider.CastDevice, CastProvider.Connection {
        override fun j() = key
        override fun e() = this
        override fun c() = on
    }

    companion object {
        val p1 = Prov()
        val p2 = Prov()
        init {
            CastManager.registerProviders(p1)
            CastManager.registerFactories({ p2 })
        }
    }

    private val got = mutableListOf<CastEvent>()
    private val l1 = CastProvider.CastEventListener { got += it }

    /**
     * Three stops unwind the at most two starts a test leaves open.
     */
    @After fun end() {
        CastManager.removeEventListener(l1)
        CastManager.enabled = true
        repeat(3) { CastManager.stop() }
        listOf(p1, p2).forEach { it.devs.clear(); it.sel = null; it.log.clear() }
    }

    @Test fun providerEventsReachListeners() {
        val got2 = mutableListOf<CastEvent>()
        val l2 = CastProvider.CastEventListener { got2 += it }
        CastManager.addEventListener(l1)
        CastManager.addEventListener(l2)
        CastManager.start()
        val a = CastEvent()
        val b = CastEvent()
        p1.lis!!.a(a)
        CastManager.removeEventListener(l2)
        p2.lis!!.a(b)
        assertEquals(listOf(a, b), got)
        assertEquals(listOf(a), got2)
    }

    @Test fun startsAndStopsScanByCount() {
        CastManager.start()
        CastManager.start()
        CastManager.stop()
        // Two starts and one stop leave the count at one, so the providers were started once and
        // not stopped.
        assertEquals(listOf("itrue", "start"), p2.log)
        CastManager.stop()
        // The last stop clears the listener before stopping, which gives ifalse and then stop.
        assertEquals(listOf("itrue", "start", "ifalse", "stop"), p1.log)
        assertEquals(p1.log, p2.log)
        assertNull(p1.lis)
    }

    @Test fun enabledStopsAndRestartsPendingScan() {
        CastManager.start()
        CastManager.enabled = false
        CastManager.start()
        assertEquals("stop", p1.log.last())
        CastManager.enabled = true
        // Re-enabling restarts the providers once, although start was called twice.
        assertEquals(listOf("itrue", "start", "ifalse", "stop", "itrue", "start"), p1.log)
    }

    @Test fun devicesSelectionAndCasting() {
        val da = Dev("a")
        val dc = Dev("c")
        p1.devs["a"] = da
        assertTrue(p1 in CastManager.onProviders!!)
        assertFalse(p2 in CastManager.onProviders!!)
        p2.devs["c"] = dc
        // Providers count as on only while they hold devices, and the device list joins the
        // devices of all providers.
        assertTrue(CastManager.onDevices!!.containsAll(listOf(da, dc)))
        assertFalse(CastManager.selected)
        val d = Dev("c")
        // d is a new object keyed c, so the selection goes by key to p2.
        CastManager.selectDevice(d)
        assertEquals(d, p2.sel)
        assertTrue(CastManager.selected)
        assertEquals(p2, CastManager.selectedProvider)
        assertEquals(d, CastManager.selectedDevice)

        val pd = Dev("x")
        val player = object : Player {
            override val state = Player.State.IDLE
            override var surface: Any? = null
            override fun isLive() = false
            override fun source(): MediaSource? = null
            override fun c0() = pd
        }
        // Casting needs both the player's connection and the selected device to report connected.
        assertTrue(CastManager.isCastingPlayer(player))
        pd.on = false
        assertFalse(CastManager.isCastingPlayer(player))
        pd.on = true
        d.on = false
        assertFalse(CastManager.isCastingPlayer(player))
        assertFalse(CastManager.isCastingPlayer(null))

        // Only the selected provider p2 is told; p1 never gets a k call.
        CastManager.selectDevice(null)
        assertNull(p2.sel)
        assertTrue(p1.log.isEmpty())
    }
}
