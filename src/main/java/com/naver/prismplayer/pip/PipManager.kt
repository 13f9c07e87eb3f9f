/*
 * Records each session's extras by id and reports success at once. isInPipMode is true for any id
 * passed to start, because start only adds entries.
 */
package com.naver.prismplayer.pip

import android.content.Context
import android.os.Bundle

/**
 * Hands a playback session to the floating overlay. Drawing the floating window is the player
 * engine's; this keeps the sessions handed over, with their extras.
 */
object PipManager {
    internal val sessions = mutableMapOf<Int, Bundle>()

    /**
     * A repeated id replaces its earlier extras. The callback runs synchronously and always gets a
     * null error.
     */
    fun start(context: Context, sessionId: Int, extras: Bundle, callback: (Int, Throwable?) -> Unit) {
        sessions[sessionId] = extras
        callback(sessionId, null)
    }

    fun isInPipMode(sessionId: Int): Boolean = sessionId in sessions
}
