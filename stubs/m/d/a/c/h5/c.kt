// Stand-in for the media engine's caption cue, s1 its text (obfuscated name kept).
package m.d.a.c.h5

open class c(val s1: CharSequence?)
