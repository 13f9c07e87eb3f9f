/*
 * Connects an Activity to the picture-in-picture overlay by checking and requesting the
 * overlay-drawing permission and then starting overlay playback for the session. requestPermission
 * either answers at once or stores the callback with a request code and opens the system settings
 * screen. The activity must forward onActivityResult so that the stored callback fires.
 * startPlaybackOverlay chains these steps and finishes the activity once PipManager starts.
 */
package com.naver.prismplayer.ui.overlay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.naver.prismplayer.pip.PipManager

open class OverlayPermissionHelper(
    private val activity: Activity,
    private val sessionId: Int?
) : OverlayPermissionBase() {
    override fun onCreate() { }

    override fun onDestroy() { }

    override fun close(){
        activity.finish()
    }

    override val hasPermission: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity.baseContext)

    override val isInPictureInPictureMode: Boolean
        get() = sessionId?.let { PipManager.isInPipMode(it) } ?: false

    /**
     * Only one request is pending at a time; a second call before the result replaces the earlier
     * callback.
     */
    private var permissionResponse: Pair<Int, (Boolean) -> Unit>? = null

    override fun requestPermission(block: (Boolean) -> Unit) {
        if(hasPermission) {
            block(true)
        } else {
            // 444 is the request code matched again in onActivityResult
            permissionResponse = 444 to block
            activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}")), 444)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionResponse?.let {
                if (requestCode == it.first) {
                    // resultCode is ignored; the permission is re-read instead.
                    it.second(hasPermission)
                    // Cleared so that a later result with the same code cannot call the callback
                    // twice.
                    permissionResponse = null
                }
            }
        }
    }

    override fun startPlaybackOverlay(targetView: View?, callback: (Throwable?) -> Unit) {
        sessionId?.let {
            requestPermission { granted ->
                if(granted) {
                    PipManager.start(activity.applicationContext, sessionId, OverlayExtras.putTargetView(Bundle(), targetView)) { _, error ->
                        if (error == null) {
                            // Passing 0 and 0 turns off the activity's exit animation while the
                            // overlay takes over.
                            activity.overridePendingTransition(0, 0)
                            activity.finish()
                        }
                        callback(error)
                    }
                } else {
                    callback(Throwable("no permission"))
                }
            }
        }?:run {
            // A null sessionId fails at once, without any permission prompt.
            callback(Throwable("no session id"))
        }
    }
}
