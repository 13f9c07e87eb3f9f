package com.naver.prismplayer.playback

import com.google.android.exoplayer2.source.hls.b0.l_2

/**
 * HLS 플레이리스트를 설명하는 문자열(예: "#N ENDED")을 생성합니다.
 */
object HlsPlaylistDescriber : (l_2) -> String {
    override fun invoke(playlist: l_2): String = describe(playlist)

    /**
     * Example: k = 5 with o true gives "#5 ENDED"; with o false it gives "#5".
     */
    fun describe(playlist: l_2): String =
        "#${playlist.k}${if (playlist.o) " ENDED" else ""}"
}
