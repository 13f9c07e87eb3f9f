/*
 * Robolectric test of the player's system UI helpers. hasNavigationBar caches its answer in two
 * top-level fields, so put rewrites them by reflection and @After clears them for the next test.
 */
package com.naver.prismplayer.ui.systemui

import android.app.Activity
import android.view.View
import android.view.View.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemUiUtilTest {
    private fun put(n: String, b: Boolean) = Class.forName("com.naver.prismplayer.ui.systemui.SystemUiUtilKt")
        .getDeclaredField(n).run { isAccessible = true; setBoolean(null, b) }

    @After
    fun reset() {
        put("checkedSoftkeyNavigation", false)
        put("hasSoftkeyNavigationBar", false)
    }

    @Test
    fun layoutAndVisibility() {
        val v = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        val nav = hasNavigationBar()
        assertEquals(nav, hasNavigationBar())
        // f is the full-screen flag set; n adds the navigation-hiding flags, which are expected
        // only when a navigation bar is reported.
        val f = SYSTEM_UI_FLAG_LOW_PROFILE or SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val n = f or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or SYSTEM_UI_FLAG_HIDE_NAVIGATION
        v.setPadding(1, 2, 3, 4)
        // Entering full screen also sets fitsSystemWindows and zeroes all padding.
        applyPlayerLayout(v, true, true)
        assertEquals(if (nav) n else f, v.systemUiVisibility)
        assertTrue(v.fitsSystemWindows)
        assertEquals(0, v.paddingLeft + v.paddingTop + v.paddingRight + v.paddingBottom)
        applyPlayerLayout(v, true, false)
        assertEquals(0, v.systemUiVisibility)
        // Once the check has been made, the cached field alone decides, so flipping it flips the
        // expected flags.
        put("hasSoftkeyNavigationBar", !nav)
        assertEquals(!nav, hasNavigationBar())
        setSystemUiVisibility2(v, true)
        assertEquals(if (nav) f else n, v.systemUiVisibility)
        assertFalse(v.fitsSystemWindows)
        v.fitsSystemWindows = true
        // Both calls leave fitsSystemWindows false, even after it was set true.
        setSystemUiVisibility2(v, false)
        assertEquals(0, v.systemUiVisibility)
        assertFalse(v.fitsSystemWindows)
    }
}
