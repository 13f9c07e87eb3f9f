package com.naver.prismplayer.playback

import com.naver.prismplayer.source.info.StreamInfo

/**
 * [StreamInfo]가 가진 맵의 키 집합을 추출합니다.
 */
object StreamKeySetExtractor : (StreamInfo) -> Set<String> {

    override fun invoke(it: StreamInfo): Set<String> {
        // Empty attributes give an empty set; the keys are not copied here.
        return it.attributes().keys

    }
}
