package com.naver.prismplayer.ui.policy

import com.naver.prismplayer.ad.AD_SYSTEM_GLAD
import com.naver.prismplayer.playback.Player

// Live playback whose source metadata is marked "GLAD" is not allowed.
fun Player?.isAllowed(): Boolean {
    if (this == null) {
        return false
    }
    // Name match ignores case; missing source, metadata or name leaves playback allowed.
    if (isLive()
        && source()?.metadata()?.name()?.contains(AD_SYSTEM_GLAD, true) == true
    ) {
        return false
    }
    return true
}
