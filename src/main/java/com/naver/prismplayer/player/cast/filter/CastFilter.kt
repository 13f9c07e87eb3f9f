/*
 * Predicate that accepts only AudioNormalizeParam castables and rejects every other Castable.
 */
package com.naver.prismplayer.player.cast.filter

object CastFilter : (Castable) -> Boolean {
    override fun invoke(it: Castable): Boolean {
        return when (it) {
            is AudioNormalizeParam -> true
            else -> false
        }
    }
}
