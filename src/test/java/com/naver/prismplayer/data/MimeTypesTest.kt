package com.naver.prismplayer.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MimeTypesTest {

    @Test
    fun infersContentTypeAndTrackTypes() {
        assertEquals(MimeTypes.APPLICATION_M3U8, MimeTypes.inferContentType("https://h/v/master.m3u8?x=1#t"))
        assertTrue(MimeTypes.isVideo("video/avc"))
    }
}
