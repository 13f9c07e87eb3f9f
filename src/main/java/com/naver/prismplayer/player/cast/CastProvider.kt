/*
 * Describes a cast provider: devices keyed by possibly null keys with at most one selected, a
 * settable event listener, and start and stop. Each device may or may not have a connection. The
 * fun interfaces let a listener or a factory be passed as a lambda.
 */
package com.naver.prismplayer.player.cast

interface CastProvider {
    /** Devices by key. */
    fun l(): Map<String?, CastDevice>

    /** The selected device. */
    fun e(): CastDevice?

    /** Selects a device, null to clear. */
    fun k(device: CastDevice?)

    fun i(listener: CastEventListener?)

    fun start()

    fun stop()

    interface CastDevice {
        /** Its key. */
        fun j(): String?

        fun e(): Connection?
    }

    interface Connection {
        /** True while connected. */
        fun c(): Boolean
    }

    fun interface CastEventListener {
        fun a(event: CastEvent)
    }

    fun interface Factory {
        fun a(): CastProvider
    }
}

open class CastEvent
