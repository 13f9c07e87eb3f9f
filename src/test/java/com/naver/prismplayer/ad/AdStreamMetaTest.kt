/*
 * Tests that a stream event exposes its meta info's channel, current event and type, along with
 * the info itself. The same values come back null when the extra is absent or holds another type.
 */
package com.naver.prismplayer.ad

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdStreamMetaTest {

    @Test
    fun readsMetaInfo() {
        val i = StreamMetaInfo("t", "ch", "ev")
        val s = StreamEvent(mapOf(EXTRA_STREAM_META_INFO to i))
        // StreamMetaInfo("t", "ch", "ev") reads back as channel "ch", current event "ev", meta
        // info i and type "t".
        assertEquals(listOf("ch", "ev", i, "t"), listOf(s.channel, s.currentEvent, s.streamMetaInfo, s.streamMetaType))
    }

    @Test
    fun nullWhenOtherTypeOrAbsent() {
        for (s in listOf(StreamEvent(mapOf(EXTRA_STREAM_META_INFO to "x")), StreamEvent()))
            assertEquals(listOf(null, null, null, null), listOf(s.channel, s.currentEvent, s.streamMetaInfo, s.streamMetaType))
    }
}
