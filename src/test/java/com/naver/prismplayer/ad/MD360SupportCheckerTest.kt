/*
 * Checks that the 360 support check follows the GL ES version the ActivityManager reports at each
 * call rather than a kept value. Player.init comes first because the check reads the
 * ActivityManager through Player's context.
 */
package com.naver.prismplayer.ad

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import com.naver.prismplayer.playback.Player
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MD360SupportCheckerTest {

    @Test
    fun asksGlEsVersionEachCall() {
        val app = RuntimeEnvironment.getApplication()
        Player.init(app)
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        // A version exactly at the threshold counts as supported.
        am.setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        assertTrue(MD360SupportChecker())
        // One below the threshold fails, which also shows that the first answer was not kept.
        am.setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x1FFFF })
        assertFalse(MD360SupportChecker())
    }
}
