/*
 * Tests small playback helpers: event dispatch, the audio dump log line, sink creation,
 * concatenated sources, cue and playlist text, and stream and item filters. The private builders
 * make anonymous sources, streams and items holding only the values each case needs.
 */
package com.naver.prismplayer.playback

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.text.Cue
import com.naver.prismplayer.MediaItem
import com.naver.prismplayer.MediaStream
import com.naver.prismplayer.StreamProtocol
import com.naver.prismplayer.StreamProtocol.DASH
import com.naver.prismplayer.StreamProtocol.HLS
import com.naver.prismplayer.playback.audio.AudioDumpData
import com.naver.prismplayer.playback.sink.AudioSinkConfig
import com.naver.prismplayer.source.info.StreamInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlaybackPartsTest {
    private fun src(m: MediaSource.Metadata?) = object : MediaSource { override fun metadata() = m }
    /**
     * The name defaults to null so that the filters' no-name case can be built.
     */
    private fun stream(p: StreamProtocol, ok: Boolean, n: String? = null) = object : MediaStream {
        override fun protocol() = p
        override fun isPlayable() = ok
        override fun name() = n
    }
    private fun item(ex: Boolean, s: MediaSource?) = object : MediaItem {
        override fun isExcluded() = ex
        override fun source() = s
    }

    @Test
    fun dispatchesEventToListener() {
        val p = object : PlayerEvent {}
        val a = object : AnalyticsEvent {}
        var got: Any? = null
        // The dispatcher is built with the event and then called with a listener, which must
        // receive that same instance.
        PlayerEventDispatcher(p)({ got = it })
        assertSame(p, got)
        AnalyticsEventDispatcher(a)({ got = it })
        assertSame(a, got)
    }

    @Test
    fun printsDumpAsOneErrorEntry() {
        val d = AudioDumpData("pcm", 4)
        // Expects exactly one entry under the AUDIO_DUMP tag, at error level, whose message is the
        // data class toString, such as AudioDumpData(format=pcm, size=4).
        AudioDumpPrinter(d)
        val logs = ShadowLog.getLogsForTag("AUDIO_DUMP")
        assertEquals(1, logs.size)
        assertEquals(Log.ERROR, logs[0].type)
        assertEquals(d.toString(), logs[0].msg)
    }

    @Test
    fun providesNewSinkOnEachCall() {
        val p = AudioSinkProvider(PlaybackCapabilities(), AudioSinkConfig())
        // Two calls must give two distinct sinks, as AudioSinkFactory.create makes a new one each
        // time.
        assertNotSame(p(), p())
    }

    @Test
    fun concatenatedSourceActsAsFirst() {
        val m = object : MediaSource.Metadata { override fun name() = "a" }
        val a = src(m)
        val b = src(null)
        // Metadata comes from the first source; the second source's null metadata plays no part.
        val s = ConcatenatedMediaSource(listOf(a, b))
        assertSame(m, s.metadata())
        assertEquals(listOf(a, b), s.concatenatedSources)
        // An empty list throws IndexOutOfBoundsException, so at least one source is needed.
        assertThrows(IndexOutOfBoundsException::class.java) { ConcatenatedMediaSource(listOf()) }
    }

    /**
     * Parses a one-segment playlist with media sequence 5; end adds an ENDLIST tag or nothing.
     */
    private fun playlist(end: String) = HlsPlaylistParser().parse(
        Uri.parse("https://host/v.m3u8"),
        "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:5\n#EXTINF:4,\na.ts\n$end".byteInputStream()
    ) as HlsMediaPlaylist

    @Test
    fun extracts() {
        assertEquals("hi", CueTextExtractor(Cue.Builder().setText("hi").build()))
        // A bitmap cue has no text and gives an empty string, not null.
        assertEquals("", CueTextExtractor(Cue.Builder().setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).build()))
        // The description is "#" plus the media sequence, with " ENDED" added when the playlist
        // has its end tag.
        assertEquals("#5 ENDED", HlsPlaylistDescriber(playlist("#EXT-X-ENDLIST\n")))
        assertEquals("#5", HlsPlaylistDescriber(playlist("")))
        assertEquals("e", ElementToString(object : ElementContainer.Element { override fun toString() = "e" }))
        // Keys are kept even when their value is null, and an empty map gives an empty set.
        assertEquals(setOf("a", "b"), StreamKeySetExtractor(StreamInfo(mapOf("a" to 1, "b" to null))))
        assertEquals(emptySet<String>(), StreamKeySetExtractor(StreamInfo()))
    }

    @Test
    fun filters() {
        // The DASH filter needs both the DASH protocol and a playable stream.
        assertTrue(DashStreamFilter(stream(DASH, true)))
        assertFalse(DashStreamFilter(stream(HLS, true)))
        assertFalse(DashStreamFilter(stream(DASH, false)))
        // Both name filters compare case-sensitively, and a stream with no name never matches.
        for (f in listOf(StreamNameFilter("Hd"), StreamNameFilterAlt("Hd"))) {
            assertTrue(f(stream(HLS, true, "Hd")))
            assertFalse(f(stream(HLS, true, "hd")))
            assertFalse(f(stream(HLS, true)))
        }
        // An item counts as unavailable when it is excluded or has no source; only a non-excluded
        // item with a source is rejected.
        assertTrue(UnavailableStreamFilter(item(true, src(null))))
        assertTrue(UnavailableStreamFilter(item(false, null)))
        assertFalse(UnavailableStreamFilter(item(false, src(null))))
    }
}
