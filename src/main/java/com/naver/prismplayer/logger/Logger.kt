/*
 * Every message goes to Android's error log under the given tag, whatever its real level.
 */
package com.naver.prismplayer.logger

import android.util.Log

object Logger {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
