/*
 * Checks that applying a ReceiverAction to a ConfigBuilder appends just its own item.
 */
package com.naver.prismplayer.ui.config

import org.junit.Assert.assertEquals
import org.junit.Test

class ReceiverActionTest {
    @Test
    fun addsItsItem() {
        val i = object : ConfigItem {}
        val b = ConfigBuilder()
        ReceiverAction(i)(b)
        assertEquals(listOf(i), b.items)
    }
}
