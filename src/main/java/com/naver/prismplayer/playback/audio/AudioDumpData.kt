package com.naver.prismplayer.playback.audio

/** What one audio dump reports; toString() is the logged line. */
data class AudioDumpData(val format: String, val size: Int)
