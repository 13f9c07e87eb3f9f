/*
 * Base for an overlay controller. Subclasses report permission and picture-in-picture state,
 * follow create and destroy, ask for permission with a yes-or-no callback, and take activity
 * results. They also start playback in an overlay over an optional target view, reporting an error
 * or null.
 */
package com.naver.prismplayer.ui.overlay

import android.view.View

abstract class OverlayPermissionBase {
    abstract val hasPermission: Boolean
    abstract val isInPictureInPictureMode: Boolean

    abstract fun onCreate()
    abstract fun onDestroy()
    abstract fun close()
    abstract fun requestPermission(block: (Boolean) -> Unit)
    abstract fun onActivityResult(requestCode: Int, resultCode: Int)
    abstract fun startPlaybackOverlay(targetView: View?, callback: (Throwable?) -> Unit)
}
