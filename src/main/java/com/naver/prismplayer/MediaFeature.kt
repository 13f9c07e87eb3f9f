/*
 * Lists media features a device may lack, each constant answering isSupported itself. MD360 reads
 * the ActivityManager through Player.context(), so Player.init must have run first or the call
 * throws.
 */
package com.naver.prismplayer

import android.app.ActivityManager
import android.content.Context
import com.naver.prismplayer.playback.Player

enum class MediaFeature {
    MD360 {
        // 360° video is drawn with OpenGL ES 2.0 or later; the device is asked on every call.
        override fun isSupported(): Boolean {
            val activityManager = Player.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.deviceConfigurationInfo.reqGlEsVersion >= 0x20000
        }
    };

    abstract fun isSupported(): Boolean
}
