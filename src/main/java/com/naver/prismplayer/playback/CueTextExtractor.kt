package com.naver.prismplayer.playback

import m.d.a.c.h5.c

/**
 * 캡션(cue)의 텍스트를 추출하고, 없으면 빈 문자열을 반환합니다.
 */
object CueTextExtractor : (c) -> CharSequence {
    /**
     * A null s1 becomes an empty sequence, so callers never receive null.
     */
    override fun invoke(cue: c): CharSequence = cue.s1 ?: ""
}
