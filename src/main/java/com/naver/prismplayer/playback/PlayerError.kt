package com.naver.prismplayer.playback

import m.d.a.c.a3

open class PlayerError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The first throwable of the cause chain, this one first, that is an [a3] of the given type. */
fun Throwable.unwrap(type: Int): Throwable? =
    generateSequence(this) { it.cause }.firstOrNull { it is a3 && it.k2 == type }
