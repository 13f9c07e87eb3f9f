/*
 * Tests the retry policy for load errors and the error matchers, under Robolectric so that the
 * network state and application context are Android objects. The policy is built with 500, 3 and
 * 10_000. The cases show these as the retry delay in ms, the retry count that stops retries, and
 * the error duration in ms that stops them. Each case calls onLoadError with a retry count and an
 * error duration.
 */
package com.naver.prismplayer.playback

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.hls.b0.i.e
import m.d.a.c.g5.y
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LoadErrorTest {
    /**
     * Read with the limits test: counts up to 2 retry, 3 stops, and 10 000 ms of errors stops.
     */
    val p = RetryPolicy(500, 3, 10_000)
    /**
     * An idle player with no surface, source or cast device, only there to be passed to the
     * policy.
     */
    val pl = object : Player {
        override val state = Player.State.IDLE
        override var surface: Any? = null
        override fun isLive() = false
        override fun source() = null
        override fun c0() = null
    }
    /**
     * A remote error and not a source error, used as the wrong-type case.
     */
    val other = ExoPlaybackException.createForRemote("remote")
    val src = source(IOException())

    /**
     * Wraps an IOException as a source-type ExoPlaybackException, the kind the policy is expected
     * to retry.
     */
    fun source(cause: IOException) = ExoPlaybackException.createForSource(cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)

    fun on(t: Throwable, n: Int = 0, d: Long = 0) = p.onLoadError(t, n, d, pl)

    /**
     * Runs before each test so that Player.context(), which offlineStopsRetries reads, is set.
     */
    @Before
    fun init() = Player.init(RuntimeEnvironment.getApplication())

    @Test
    fun retriesSourceError() = assertEquals(500L, on(src)!!.delayMs)

    @Test
    fun limits() {
        // 10 000 ms of errors stops retries even at count 0; count 3 stops while count 2 still
        // retries.
        assertNull(on(src, d = 10_000))
        assertNull(on(src, 3))
        assertNotNull(on(src, 2))
    }

    @Test
    fun offlineStopsRetries() {
        val cm = Player.context().getSystemService(ConnectivityManager::class.java)
        // With the active network disconnected, a retry at count 1 is refused, yet count 0 still
        // gets one.
        shadowOf(cm.activeNetworkInfo).setConnectionStatus(NetworkInfo.State.DISCONNECTED)
        assertNull(on(src, 1))
        assertNotNull(on(src))
    }

    @Test
    fun causeDecides() {
        assertNull(on(other))
        // The two source errors differ only in the boolean passed to e, and the expected answers
        // differ with it.
        assertNull(on(source(e(false))))
        assertNotNull(on(source(e(true))))
    }

    @Test
    fun unwrapsWrappedSourceError() {
        // A source error wrapped in a RuntimeException is still found down the cause chain and
        // retried.
        assertNotNull(on(RuntimeException(src)))
        assertNull(on(RuntimeException(source(e(false)))))
    }

    @Test
    fun matchers() {
        // Inputs each matcher is expected to accept; note the exact "bad sync byte" message.
        val t = listOf(
            ErrorCode2004Matcher(PlaybackException(null, null, 2004)), HlsErrorMatcher(e(true)), PlayerErrorMatcher(object : PlayerError() {}),
            SyncByteErrorMatcher(ParserException.createForMalformedContainer("bad sync byte", null)), ThrowableTypeFilter(y()), ZeroErrorCodeFilter(src)
        )
        // Inputs expected to be rejected: another error code, another cause, plain exceptions,
        // "Sync Byte" in different case, and a remote error.
        val f = listOf(
            ErrorCode2004Matcher(PlaybackException(null, null, 2001)), HlsErrorMatcher(e(false)), HlsErrorMatcher(IOException()),
            PlayerErrorMatcher(Exception()), SyncByteErrorMatcher(ParserException.createForMalformedContainer("Sync Byte", null)),
            ThrowableTypeFilter(Exception()), ZeroErrorCodeFilter(other)
        )
        // Thirteen results in order: six trues, then seven falses.
        assertEquals(List(6) { true } + List(7) { false }, t + f)
    }
}
