// Stand-in for the media engine's parser error (obfuscated name kept).
package m.d.a.c

open class y3(message: String?) : Exception(message)
