/*
 * Robolectric tests of OverlayPermissionHelper, which starts overlay playback for a PiP session id
 * once the app may draw overlays. Without that permission it opens the overlay permission screen
 * with request code 444 and retries on that result. The callback gets null on success, or a
 * Throwable whose message names the failure. PipManager.sessions is global, so it is cleared after
 * each test.
 */
package com.naver.prismplayer.ui.overlay

import android.app.Activity
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import com.naver.prismplayer.pip.PipManager
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class OverlayPermissionHelperTest {
    private val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val got = mutableListOf<Throwable?>()
    private val cb: (Throwable?) -> Unit = { got += it }

    @After
    fun clear() = PipManager.sessions.clear()

    @Test
    fun permissionHeld() {
        ShadowSettings.setCanDrawOverlays(true)
        val v = View(a)
        v.layout(0, 0, 10, 20)
        val h = OverlayPermissionHelper(a, 7)
        h.startPlaybackOverlay(v, cb)
        // Success stores the view's laid-out bounds in session 7's extras, finishes the activity
        // and reports PiP mode.
        assertEquals(Rect(0, 0, 10, 20), PipManager.sessions[7]!!.getParcelable<Rect>(OverlayExtras.EXTRA_TARGET_VIEW_RECT))
        assertEquals(listOf(null), got)
        assertTrue(a.isFinishing)
        assertTrue(h.isInPictureInPictureMode)
    }

    @Test
    fun asksThenStarts() {
        val h = OverlayPermissionHelper(a, 7)
        h.startPlaybackOverlay(null, cb)
        val r = shadowOf(a).nextStartedActivityForResult
        assertEquals(444, r.requestCode)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.action)
        assertEquals("package:" + a.packageName, r.intent.dataString)
        ShadowSettings.setCanDrawOverlays(true)
        // A result with another request code is ignored, and a second 444 result gives no second
        // callback.
        h.onActivityResult(1, 0)
        assertTrue(got.isEmpty())
        h.onActivityResult(444, 0)
        h.onActivityResult(444, 0)
        assertEquals(listOf(null), got)
        assertTrue(a.isFinishing)
    }

    @Test
    fun noSessionThenDenied() {
        val n = OverlayPermissionHelper(a, null)
        // A null session id fails at once, without asking for permission.
        n.startPlaybackOverlay(null, cb)
        assertNull(shadowOf(a).nextStartedActivityForResult)
        val h = OverlayPermissionHelper(a, 7)
        h.startPlaybackOverlay(null, cb)
        // Permission is still not granted, so the retry reports no permission and nothing
        // finishes; close then finishes the activity anyway.
        h.onActivityResult(444, 0)
        assertEquals(listOf("no session id", "no permission"), got.map { it!!.message })
        assertFalse(a.isFinishing || h.isInPictureInPictureMode)
        n.close()
        assertTrue(a.isFinishing)
    }
}
