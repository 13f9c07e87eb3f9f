// Stand-in for an error type of the media engine (obfuscated name kept).
package m.d.a.c.g5

open class y(message: String? = null) : Exception(message)
