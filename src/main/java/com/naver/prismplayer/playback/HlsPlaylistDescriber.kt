package com.naver.prismplayer.playback

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

/**
 * HLS 플레이리스트를 설명하는 문자열(예: "#N ENDED")을 생성합니다.
 */
object HlsPlaylistDescriber : (HlsMediaPlaylist) -> String {
    override fun invoke(playlist: HlsMediaPlaylist): String = describe(playlist)

    /**
     * Example: mediaSequence = 5 with hasEndTag true gives "#5 ENDED"; with hasEndTag false it gives "#5".
     */
    fun describe(playlist: HlsMediaPlaylist): String =
        "#${playlist.mediaSequence}${if (playlist.hasEndTag) " ENDED" else ""}"
}
