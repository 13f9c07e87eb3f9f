// Stand-in for the media engine's HLS playlist error, with its flag t1 (obfuscated names kept).
package com.google.android.exoplayer2.source.hls.b0.i

import java.io.IOException

open class e(val t1: Boolean) : IOException()
