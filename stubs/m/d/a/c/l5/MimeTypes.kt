// Stand-in for the media engine's MIME type helper as the app ships it (obfuscated name kept).
// Hands on to the real exoplayer-common MimeTypes.
package m.d.a.c.l5

import com.google.android.exoplayer2.util.MimeTypes

object d0 {
    /** Track type of a MIME type: 1 audio, 2 video, 3 text, ... */
    fun l(mimeType: String?): Int = MimeTypes.getTrackType(mimeType)

    /** MIME type of a codec string, null when unknown. */
    fun o(codec: String?): String? = MimeTypes.getMediaMimeType(codec)

    /** Normalized MIME type; null stays null. */
    fun c(codecs: String?): String? = codecs?.let { MimeTypes.normalizeMimeType(it) }
}
