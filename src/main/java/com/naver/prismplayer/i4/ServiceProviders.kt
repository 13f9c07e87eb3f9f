/*
 * Holds the registered providers and finds, in list order, the first one that returns a non-null
 * value. The lookups take the list as an argument, so callers pass services or any other list.
 * firstNotNullOf throws NoSuchElementException when no provider offers a value, and an empty list
 * always throws.
 */
package com.naver.prismplayer.i4

import com.google.android.exoplayer2.offline.x

/**
 * The app's registered service providers; each lookup takes the first that a provider offers.
 */
object ServiceProviders {
    interface Provider {
        fun offlineManager(): x? = null
        fun playerClass(): Class<out PlayerModule>? = null
    }

    /**
     * Volatile, so a list swapped on one thread is seen by lookups on others; the list is replaced
     * whole rather than changed in place.
     */
    @Volatile
    var services: List<Provider> = emptyList()

    fun offlineManager(services: List<Provider>): x = services.firstNotNullOf { it.offlineManager() }

    fun playerClass(services: List<Provider>): Class<out PlayerModule> = services.firstNotNullOf { it.playerClass() }
}

/** A player implementation; a provider names its class. */
interface PlayerModule
