/*
 * Detaches and reattaches a paused player's SharedSurface when the screen turns on. Each screen-on
 * broadcast increments a counter. If the app is in the background at that moment, the lifecycle
 * subscription compares the counters when the app returns to the foreground. It reattaches only if
 * a screen-on happened while the app was hidden. dispose releases both the broadcast registration
 * and the subscription.
 */
package com.naver.prismplayer.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.prismplayer.LifecycleObserver
import com.naver.prismplayer.ui.SharedSurface
import io.reactivex.disposables.Disposable

class ScreenOnReceiver(
    val context: Context,
    val player: Player,
) : BroadcastReceiver(), Disposable {
    // screen on count
    private var screenOnCount = 0L

    // saved screen on count
    private var savedScreenOnCount = 0L

    private val disposable: Disposable

    private var disposed = false

    init {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_SCREEN_ON))
        disposable = LifecycleObserver.lifecycle.subscribe {
            if (it.isInBackground) {
                // Snapshot taken on entering the background; a different count later means the
                // screen turned on meanwhile.
                savedScreenOnCount = screenOnCount
            } else if (savedScreenOnCount != screenOnCount) {
                reattachSharedSurface()
            }
        }
    }

    private fun reattachSharedSurface() {
        // Only support SharedSurface when it is in PAUSED state
        if (player.surface !is SharedSurface) return
        if (player.state != Player.State.PAUSED) return

        // detach and attach the same surface again
        val surface = player.surface
        // Nulling first turns this into a detach followed by an attach, not a same-value
        // assignment.
        player.surface = null
        player.surface = surface
    }

    override fun dispose() {
        if (!disposed) {
            disposed = true
            disposable.dispose()
            // Exceptions from unregistering are swallowed so dispose still completes.
            try {
                context.unregisterReceiver(this)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun isDisposed(): Boolean = disposed

    override fun onReceive(context: Context?, intent: Intent?) {
        // Counted even in the background so the foreground transition can detect it.
        screenOnCount++
        if (LifecycleObserver.currentState.isInBackground) return
        reattachSharedSurface()
    }
}
