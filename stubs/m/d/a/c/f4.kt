// Stand-in for the media engine's player message, with its target interface b (obfuscated names kept).
package m.d.a.c

interface f4 {
    interface b {
        fun b(what: Int, o: Any?)
    }
}
