// Stand-in for the media engine's playback error with an int error code (obfuscated name kept).
package m.d.a.c

open class a4(val s1: Int, message: String? = null, cause: Throwable? = null) : Exception(message, cause)
