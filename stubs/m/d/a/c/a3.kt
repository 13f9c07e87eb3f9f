// Stand-in for the media engine's playback error with an int type, 0 = source error (obfuscated name kept).
package m.d.a.c

open class a3(val k2: Int, cause: Throwable? = null) : Exception(cause)
