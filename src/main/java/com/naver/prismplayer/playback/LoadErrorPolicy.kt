/*
 * Decides for each load error whether to retry. The policy sees the error, the retry count, how
 * long errors have lasted and the player, and retry builds the action with its delay.
 */
package com.naver.prismplayer.playback

interface LoadErrorPolicy {
    /** Null passes the error on; an action retries the load. */
    fun onLoadError(e: Throwable, retryCount: Int, errorStateDurationMs: Long, player: Player): LoadErrorAction?

    class LoadErrorAction(val delayMs: Long)

    companion object {
        fun retry(delayMs: Long) = LoadErrorAction(delayMs)
    }
}
