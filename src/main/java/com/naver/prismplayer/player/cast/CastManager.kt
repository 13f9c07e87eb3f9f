/*
 * Keeps a shared set of cast providers and event listeners, and counts start requests so that
 * providers are scanned only while at least one start() is outstanding and enabled is true.
 * startScan gives each provider a new Listener through i and then starts it. That Listener
 * forwards each event to every registered listener. stopScan passes null to i and stops each
 * provider. The selected device and provider are not stored; they are worked out from provider
 * state on each read.
 */
package com.naver.prismplayer.player.cast

import com.naver.prismplayer.logger.Logger
import com.naver.prismplayer.playback.Player
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object CastManager {

    private const val TAG = "CastOn"

    /**
     * Number of start() calls not yet matched by stop(). It never drops below zero.
     */
    private val requestCount = AtomicInteger(0)
    private val castProviders = CopyOnWriteArraySet<CastProvider>()
    private val eventListeners = CopyOnWriteArraySet<CastProvider.CastEventListener>()
    /**
     * Makes repeated startScan or stopScan calls no-ops, so providers are started or stopped once
     * per scan.
     */
    private val running = AtomicBoolean(false)

    @JvmStatic
    fun addEventListener(castEventListener: CastProvider.CastEventListener) {
        eventListeners.add(castEventListener)
    }

    private fun addProvider(castProvider: CastProvider) {
        castProviders.add(castProvider)
    }

    private fun addProviders(vararg providers: CastProvider) {
        castProviders.addAll(providers)
    }

    @JvmStatic
    val onDevices: List<CastProvider.CastDevice>?
        get() = onProviders?.map { it.l().values }?.flatten()

    @JvmStatic
    val onProviders: List<CastProvider>?
        get() = castProviders.mapNotNull { it.takeIf { it.l().isNotEmpty() } }

    @JvmStatic
    val selected: Boolean
        get() = selectedDevice != null

    @JvmStatic
    val selectedDevice: CastProvider.CastDevice?
        get() = selectedProvider?.e()

    @JvmStatic
    val selectedProvider: CastProvider?
        get() = castProviders.firstOrNull { it.e() != null }

    @get:Synchronized
    @set:Synchronized
    var enabled: Boolean = true
        set(value) {
            // Setting the same value again is ignored, so providers are not restarted.
            if (field == value) return
            field = value
            if (field) {
                // Re-enabling resumes only pending work. For example, start(), then enabled =
                // false, then enabled = true restarts the scan, but with no start() outstanding
                // nothing runs.
                if(requestCount.get() > 0) {
                    startScan()
                }
            } else {
                stopScan()
            }
        }

    @JvmStatic
    fun isCastingPlayer(player: Player?): Boolean {
        // Both chains must end in c() == true; a null anywhere yields false.
        return player?.c0()?.e()?.c() == true &&
            selectedDevice?.e()?.c() == true
    }

    @JvmStatic
    fun registerFactories(vararg castProviderFactory: CastProvider.Factory) {
        castProviderFactory.forEach {
            addProvider(it.a())
        }
    }

    @JvmStatic
    fun registerProviders(vararg castProvider: CastProvider) {
        addProviders(*castProvider)
    }

    private fun notifyListeners(event: CastEvent) {
        eventListeners.forEach { it.a(event) }
    }

    /** Takes a provider's events and hands them to the listeners. */
    private class Listener : CastProvider.CastEventListener {
        override fun a(event: CastEvent) = notifyListeners(event)
    }

    @JvmStatic
    fun removeEventListener(castEventListener: CastProvider.CastEventListener) {
        eventListeners.remove(castEventListener)
    }

    private fun removeProvider(castProvider: CastProvider) {
        castProviders.remove(castProvider)
    }

    @JvmStatic
    @Synchronized
    fun selectDevice(device: CastProvider.CastDevice?) {
        if (device == null) {
            // A null device goes only to the currently selected provider's k.
            selectedProvider?.k(null)
            return
        }
        onProviders?.apply {
            // Sends the device to the first provider whose l() has an entry for device.j(). If
            // none matches, nothing is selected.
            find {
                it.l()[device.j()] != null
            }?.k(device)
        }
    }

    @JvmStatic
    @Synchronized
    fun start() {
        Logger.e(TAG, "start:")
        requestCount.incrementAndGet()
        if (requestCount.get() > 0) {
            // A second start() while already running only bumps the count, because startScan
            // returns early.
            startScan()
        }
    }

    private fun startScan() {
        if (!enabled) return
        if (requestCount.get() == 0) return
        if (running.get()) return
        running.set(true)
        Logger.e(TAG,"startScan:")
        castProviders.forEach {
            it.i(Listener())
            it.start()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        Logger.e(TAG, "stop:")
        // Extra stop() calls leave the count at zero. For example, one start() followed by two
        // stop() calls ends at 0, not -1.
        if (requestCount.get() > 0) {
            requestCount.decrementAndGet()
        }
        if (requestCount.get() == 0) {
            stopScan()
        }
    }

    private fun stopScan() {
        if (!running.get()) return
        running.set(false)
        Logger.e(TAG,"stopScan:")
        castProviders.forEach {
            it.i(null)
            it.stop()
        }
    }
}
