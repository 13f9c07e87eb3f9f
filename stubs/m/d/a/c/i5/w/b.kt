// Stand-in for the media engine's audio sink, the audio output device (obfuscated name kept).
package m.d.a.c.i5.w

interface b
