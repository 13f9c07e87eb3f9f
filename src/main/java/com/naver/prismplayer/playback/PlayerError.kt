/*
 * An open error base class for callers to subclass, and a search down a throwable's cause chain.
 * The search finds an ExoPlaybackException of a given type even when it is wrapped, and stops at
 * the first null cause.
 */
package com.naver.prismplayer.playback

import com.google.android.exoplayer2.ExoPlaybackException

open class PlayerError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The first throwable of the cause chain, this one first, that is an [ExoPlaybackException] of the given type. */
fun Throwable.unwrap(type: Int): Throwable? =
    generateSequence(this) { it.cause }.firstOrNull { it is ExoPlaybackException && it.type == type }
