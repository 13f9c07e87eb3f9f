/*
 * Checks that CastFilter passes an AudioNormalizeParam and rejects any other Castable.
 */
package com.naver.prismplayer.player.cast.filter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CastFilterTest {
    @Test fun passesOnlyAudioNormalizeParam() {
        assertTrue(CastFilter(AudioNormalizeParam()))
        assertFalse(CastFilter(object : Castable {}))
    }
}
