/*
 * Writes each received audio dump to the error log under the AUDIO_DUMP tag.
 */
package com.naver.prismplayer.playback

import com.naver.prismplayer.logger.Logger
import com.naver.prismplayer.playback.audio.AudioDumpData

/**
 * 오디오 덤프 데이터를 "AUDIO_DUMP" 태그로 로그에 출력합니다.
 */
object AudioDumpPrinter: (AudioDumpData) -> Unit {
    override fun invoke(audioDumpData: AudioDumpData): Unit{
        dumpAudio(audioDumpData)
    }

    fun dumpAudio(audioDumpData: AudioDumpData){
        // Error level is used, and the message is the dump's toString.
        Logger.e("AUDIO_DUMP", audioDumpData.toString())
    }
}
