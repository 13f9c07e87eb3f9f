/*
 * Tests a receiver that, on screen-on, re-sets a paused player's shared surface, together with the
 * LifecycleObserver that tells foreground from background. Robolectric activities drive the
 * lifecycle: up starts one and down stops the oldest. Each reattach shows in P.got as null
 * followed by the surface.
 */
package com.naver.prismplayer.playback

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.naver.prismplayer.LifecycleObserver
import com.naver.prismplayer.ui.SharedSurface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ScreenOnReceiverTest {
    /**
     * The surface setter records every value it receives, so a detach followed by a reattach can
     * be seen in order.
     */
    class P(override val state: Player.State, s: Any?) : Player {
        val got = mutableListOf<Any?>()
        override var surface: Any? = s
            set(v) { got += v; field = v }
        override fun isLive() = false
        override fun source(): MediaSource? = null
        override fun c0() = null
    }

    private val app = RuntimeEnvironment.getApplication()
    private val acts = mutableListOf<ActivityController<Activity>>()
    private val s = SharedSurface()
    private val p = P(Player.State.PAUSED, s)

    private fun up() { acts += Robolectric.buildActivity(Activity::class.java).setup() }
    /**
     * Stops the oldest started activity, which lowers LifecycleObserver's started count.
     */
    private fun down() = acts.removeAt(0).stop()
    private fun screenOn() {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // Idling the main looper delivers the broadcast before the assertions run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before fun init() = Player.init(app)

    /**
     * Every activity still started is stopped, because LifecycleObserver is a process-wide object
     * and its count would otherwise carry into the next test.
     */
    @After fun end() { while (acts.isNotEmpty()) down() }

    @Test fun reattachesPausedSharedSurfaceOnScreenOn() {
        up()
        val r = ScreenOnReceiver(app, p)
        screenOn()
        // The reattach sets the surface to null and then back to the same SharedSurface.
        assertEquals(listOf(null, s), p.got)
        r.dispose()
    }

    @Test fun lifecycleFollowsStartedActivities() {
        val seen = mutableListOf<Boolean>()
        // The BehaviorSubject replays the current state first, so seen starts with true.
        val d = LifecycleObserver.lifecycle.subscribe { seen += it.isInBackground }
        up(); up(); down()
        // One activity still started keeps the app in the foreground, and the second up emitted
        // nothing.
        assertEquals(false, LifecycleObserver.currentState.isInBackground)
        down()
        assertEquals(listOf(true, false, true), seen)
        assertTrue(LifecycleObserver.currentState.isInBackground)
        d.dispose()
    }

    @Test fun playingOrPlainSurfaceIsLeftAlone() {
        up()
        // Neither a playing player nor a paused one whose surface is not a SharedSurface gets any
        // surface change.
        val a = P(Player.State.PLAYING, s)
        val b = P(Player.State.PAUSED, Any())
        val rs = listOf(ScreenOnReceiver(app, a), ScreenOnReceiver(app, b))
        screenOn()
        assertEquals(emptyList<Any?>(), a.got + b.got)
        rs.forEach { it.dispose() }
    }

    @Test fun screenOnInBackgroundReattachesOnReturn() {
        val r = ScreenOnReceiver(app, p)
        // With no activity started the app is in the background, so screen-on changes nothing yet.
        screenOn()
        assertEquals(emptyList<Any?>(), p.got)
        // Starting an activity brings the app to the foreground, and the held-back reattach
        // happens then.
        up()
        assertEquals(listOf(null, s), p.got)
        // Leaving and returning adds nothing: the one screen-on led to exactly one reattach.
        down(); up()
        assertEquals(2, p.got.size)
        r.dispose()
    }

    @Test fun disposeUnregisters() {
        val r = ScreenOnReceiver(app, p)
        screenOn()
        // After dispose, neither a foreground change nor a new screen-on reaches the player, and a
        // second dispose is expected not to throw.
        r.dispose()
        up()
        screenOn()
        assertEquals(emptyList<Any?>(), p.got)
        assertTrue(r.isDisposed)
        r.dispose()
    }
}
