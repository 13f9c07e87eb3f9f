/*
 * Singleton usable as a () -> Boolean; invoking it reports whether MediaFeature.MD360 is
 * supported.
 */
package com.naver.prismplayer.ad

import com.naver.prismplayer.MediaFeature

internal object MD360SupportChecker : () -> Boolean {

    override fun invoke() = isMd360Supported()

    fun isMd360Supported() = MediaFeature.MD360.isSupported()
}
