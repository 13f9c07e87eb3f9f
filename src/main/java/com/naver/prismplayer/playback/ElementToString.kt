/*
 * Function object that renders each container element through its own toString.
 */
package com.naver.prismplayer.playback

internal object ElementToString : (ElementContainer.Element) -> CharSequence {
    override fun invoke(it: ElementContainer.Element): CharSequence = it.toString()
}
