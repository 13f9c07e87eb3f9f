/*
 * Checks that OfflineProvider and PlayerClassProvider read ServiceProviders.services at each call,
 * so swapping the list changes the answer. The old list is saved when the test is constructed and
 * put back after each test, because services is process-wide state shared with other tests.
 */
package com.naver.prismplayer.i4

import com.google.android.exoplayer2.offline.x
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ServiceLookupTest {
    class A : PlayerModule
    class B : PlayerModule

    val old = ServiceProviders.services

    @After
    fun restore() {
        ServiceProviders.services = old
    }

    /**
     * Installs a single provider that offers both values, replacing any earlier list.
     */
    fun use(m: x, c: Class<out PlayerModule>) {
        ServiceProviders.services = listOf(object : ServiceProviders.Provider {
            override fun offlineManager() = m
            override fun playerClass() = c
        })
    }

    @Test
    fun followsCurrentServices() {
        val m = object : x {}
        val n = object : x {}
        use(m, A::class.java)
        assertSame(m, OfflineProvider())
        assertEquals(A::class.java, PlayerClassProvider())
        // The second swap uses new objects; assertSame shows that the exact instance is returned.
        use(n, B::class.java)
        assertSame(n, OfflineProvider())
        assertEquals(B::class.java, PlayerClassProvider())
    }
}
