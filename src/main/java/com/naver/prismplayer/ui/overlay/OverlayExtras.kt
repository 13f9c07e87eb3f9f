/*
 * Stores a view's on-screen bounds in a bundle under one key, changing the same bundle it returns.
 */
package com.naver.prismplayer.ui.overlay

import android.graphics.Rect
import android.os.Bundle
import android.view.View

object OverlayExtras {
    const val EXTRA_TARGET_VIEW_RECT = "targetViewRect"

    /** Puts the view's on-screen bounds into the bundle; a null view leaves it as it is. */
    fun putTargetView(bundle: Bundle, view: View?): Bundle {
        view ?: return bundle
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Example: a 200x100 view at screen position (10, 40) gives Rect(10, 40, 210, 140). Width
        // and height come from the last layout, so a view not yet laid out gives an empty rect.
        bundle.putParcelable(EXTRA_TARGET_VIEW_RECT, Rect(location[0], location[1], location[0] + view.width, location[1] + view.height))
        return bundle
    }
}
