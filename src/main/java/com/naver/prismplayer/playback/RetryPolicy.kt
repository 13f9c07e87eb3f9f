package com.naver.prismplayer.playback

import com.google.android.exoplayer2.ExoPlaybackException
import com.naver.prismplayer.data.NetworkUtils

/**
 * 네트워크 에러가 발생할 경우 특정 주기로 재시도 합니다.
 * 네트워크 에러가 아닐 경우 직접 재시도 요청을 하지 않습니다.
 * @property delayMs일 경우 네트워크 에러가 발생할 시, 특정 주기 동안 대기한 후 재시도합니다.
 * 0일 경우 즉시 재시도합니다. 기본값은 0이며, 값은 0보다 크거나 같아야 합니다.
 * @property maxRetryCount 에러 재시도 횟수입니다. 기본 값은 MAX_VALUE로 횟수 제한이
 * 없습니다. 횟수만큼 재시도한 후 에러가 발생할 경우 재생 에러를 만듭니다.
 * @property maxErrorDurationMs 에러가 연속적으로 발생하는 시간을 제한합니다. 기본 값은
 * MAX_VALUE로 지속시간 제한이 없습니다. 지속 시간이 넘어간 후 에러가 발생할 경우 재생 에러를 만듭니다.
 */
class RetryPolicy @JvmOverloads constructor(
    private val delayMs: Long = 0L,
    private val maxRetryCount: Int = Int.MAX_VALUE,
    private val maxErrorDurationMs: Long = Long.MAX_VALUE
) : LoadErrorPolicy {
    override fun onLoadError(e: Throwable, retryCount: Int, errorStateDurationMs: Long, player: Player): LoadErrorPolicy.LoadErrorAction? {
        // Branches are checked in order and the first match wins. A null action passes the error
        // on instead of retrying.
        return when {
            // 재시도 횟수와 재시도 지속 시간을 초과한 경우 에러 전달
            errorStateDurationMs >= maxErrorDurationMs -> null
            // With a limit of 3, retries happen only at counts 0, 1 and 2. A limit of 0 never
            // retries.
            retryCount >= maxRetryCount -> null
            // 네트워크가 연결되지 않은 상태에서 재시도 한 경우 에러 전달
            retryCount > 0 && !NetworkUtils.isConnected(Player.context().networkState) -> null
            // 네트워크 에러가 아닐 경우 즉시 에러 발생
            e.unwrap(ExoPlaybackException.TYPE_SOURCE)?.cause.let {
                // A null unwrap result or a missing cause is treated as not retryable.
                it == null || (it is com.google.android.exoplayer2.source.hls.b0.i.e && !it.t1)
            } -> null
            // 네트워크 에러일 경우 재시도
            else -> LoadErrorPolicy.retry(delayMs)
        }
    }
}
