package com.naver.prismplayer.playback

import com.google.android.exoplayer2.text.Cue

/**
 * 캡션(cue)의 텍스트를 추출하고, 없으면 빈 문자열을 반환합니다.
 */
object CueTextExtractor : (Cue) -> CharSequence {
    /**
     * A null text becomes an empty sequence, so callers never receive null.
     */
    override fun invoke(cue: Cue): CharSequence = cue.text ?: ""
}
