/*
 * Multiplies dp by the display density without rounding; at density 2.0, 16dp gives 32px.
 */
package com.welrotia.hybridshop.naning9

import android.content.Context

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
