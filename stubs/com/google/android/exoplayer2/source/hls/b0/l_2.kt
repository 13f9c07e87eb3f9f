// Stand-in for the media engine's HLS media playlist: k media sequence number, o has end tag
// (obfuscated names kept).
package com.google.android.exoplayer2.source.hls.b0

open class l_2(val k: Long, val o: Boolean)
