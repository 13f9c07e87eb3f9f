/*
 * Tests MIME type inference from URLs and the MIME string helpers, under Robolectric.
 */
package com.naver.prismplayer.data

import com.naver.prismplayer.data.MimeTypes.inferContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MimeTypesTest {

    @Test
    fun infersContentTypeAndTrackTypes() {
        // The query and fragment are expected to be ignored, so the .m3u8 extension still gives
        // the HLS playlist type.
        assertEquals(MimeTypes.APPLICATION_M3U8, MimeTypes.inferContentType("https://h/v/master.m3u8?x=1#t"))
        assertTrue(MimeTypes.isVideo("video/avc"))
    }

    @Test
    fun contentTypeSources() {
        // Extensions are expected to match regardless of case, since CLIP.AAC infers AAC audio.
        assertEquals("audio/mp4a-latm", inferContentType("https://h/a/CLIP.AAC"))
        // An .ism path segment followed by /manifest picks Smooth Streaming, even though the last
        // segment has no extension.
        assertEquals(MimeTypes.APPLICATION_SS, inferContentType("https://h/v.ism/manifest"))
        // A URL ending in a slash has no extension and falls back to the binary type.
        assertEquals(MimeTypes.BINARY, inferContentType("https://h/dir/"))
        assertEquals("video/x-matroska", inferContentType("https://h/a/clip.mkv"))
    }

    @Test
    fun partsAndCodecs() = with(MimeTypes) {
        // A trailing dot gives an empty extension rather than null.
        assertEquals("", getFileExtension("a/clip."))
        assertEquals("vnd.dts.hd;profile=lbr", getSubtype(AUDIO_DTS_EXPRESS))
        // A string with two slashes is expected to yield no top-level type.
        assertNull(getTopLevelType("a/b/c"))
        assertTrue(isAudio("audio/mp4a-latm") && isText("text/vtt"))
        // Codec strings map by their prefix: avc1 to video/avc, and mp4a.40 to AAC audio.
        assertEquals("video/avc", toCodecMimeType("avc1.64001F"))
        assertEquals("audio/mp4a-latm", toCodecMimeType("mp4a.40.2"))
        assertNull(normalizeCodecs(null))
    }
}
