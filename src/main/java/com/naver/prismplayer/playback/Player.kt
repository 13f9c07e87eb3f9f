/*
 * Defines the player contract and a companion holding the application context for the whole
 * library. init must run before context() or anything that uses it, such as MediaFeature.
 * appContext is lateinit, so reading it earlier throws UninitializedPropertyAccessException. The
 * networkState extension asks ConnectivityManager for the active network at each read.
 */
package com.naver.prismplayer.playback

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.naver.prismplayer.LifecycleObserver
import com.naver.prismplayer.player.cast.CastProvider

interface Player {
    enum class State { IDLE, PLAYING, PAUSED }

    val state: State
    var surface: Any?

    fun isLive(): Boolean
    fun source(): MediaSource?

    /** The cast device this player plays on, if any. */
    fun c0(): CastProvider.CastDevice?

    companion object {
        private lateinit var appContext: Context

        /** Keeps the application context and follows the app's lifecycle; call it first. */
        fun init(context: Context) {
            // The application context is kept instead of the given one, so that no activity is
            // held; the cast below relies on it being the Application.
            appContext = context.applicationContext
            (appContext as Application).registerActivityLifecycleCallbacks(LifecycleObserver)
        }

        fun context(): Context = appContext
    }
}

/** The active network now, null when there is none. */
val Context.networkState: NetworkInfo?
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
