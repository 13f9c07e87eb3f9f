/*
 * Guesses a media MIME type from a URL and splits or classifies MIME type strings, with shared
 * constants for common types. inferContentType gets the file name from getFileName, takes the text
 * after its last dot, and looks that up in a built-in table. If the table has no entry, it tries a
 * Smooth Streaming URL pattern, then Android's MimeTypeMap, and finally falls back to BINARY. The
 * table is a case-insensitive TreeMap that is built lazily once and then only read. The
 * audio/video/text checks and the codec helpers delegate to ExoPlayer's MimeTypes.
 */
package com.naver.prismplayer.data

import android.webkit.MimeTypeMap
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.MimeTypes as ExoMimeTypes
import java.util.Locale
import java.util.TreeMap

object MimeTypes {
    /**
     * Splits on '/' and requires exactly two parts, lowercasing both. For example, "Video/MP4"
     * gives ("video","mp4"), while "video" or "a/b/c" gives null. Parameters stay in the subtype,
     * so AUDIO_DTS_EXPRESS gives ("audio","vnd.dts.hd;profile=lbr").
     */
    private fun parseMimeType(mimeType: String): Pair<String, String>? {
        val slash = mimeType.split('/')
        return if (slash.size == 2) {
            Pair(
                slash[0].lowercase(Locale.US),
                slash[1].lowercase(Locale.US)
            )
        } else null
    }

    // text
    const val TEXT_VTT = "text/vtt"
    const val TEXT_SSA = "text/x-ssa"

    // application
    const val APPLICATION_MP4 = "application/mp4"
    const val APPLICATION_WEBM = "application/webm"
    const val APPLICATION_MPD = "application/dash+xml"
    const val APPLICATION_ID3 = "application/id3"
    const val APPLICATION_CEA608 = "application/cea-608"
    const val APPLICATION_CEA708 = "application/cea-708"
    const val APPLICATION_SUBRIP = "application/x-subrip" // Subrip
    const val APPLICATION_TTML = "application/ttml+xml"
    const val APPLICATION_TX3G = "application/x-quicktime-tx3g"
    const val APPLICATION_MP4VTT = "application/x-mp4-vtt" // WebVTT in MP4 container
    const val APPLICATION_MP4CEA608 = "application/x-mp4-cea-608" // CEA-608 in MP4 container
    const val APPLICATION_RAWCC = "application/x-rawcc"
    const val APPLICATION_VOBSUB = "application/vobsub"
    const val APPLICATION_PGS = "application/pgs"
    const val APPLICATION_SCTE35 = "application/x-scte35"
    const val APPLICATION_CAMERA_MOTION = "application/x-camera-motion"
    const val APPLICATION_EMSG = "application/x-emsg"
    const val APPLICATION_DVBSUBS = "application/dvbsubs"
    const val APPLICATION_EXIF = "application/x-exif"
    const val APPLICATION_ICY = "application/x-icy"
    const val APPLICATION_HLS = "application/vnd.apple.mpegurl"
    const val APPLICATION_M3U8 = "application/x-mpegURL"
    const val APPLICATION_SS = "application/vnd.ms-sstr+xml"
    const val APPLICATION_ZIP = "application/zip"
    const val BINARY = "application/octet-stream"

    // video
    const val VIDEO_MP4 = "video/mp4"
    const val VIDEO_WEBM = "video/webm"
    const val VIDEO_MPEG2_TS = "video/mp2t"
    const val VIDEO_H263 = "video/3gpp"
    const val VIDEO_H264 = "video/avc"
    const val VIDEO_H265 = "video/hevc"
    const val VIDEO_VP8 = "video/x-vnd.on2.vp8"
    const val VIDEO_VP9 = "video/x-vnd.on2.vp9"
    const val VIDEO_AV1 = "video/av01"
    const val VIDEO_MP4V = "video/mp4v-es"
    const val VIDEO_MPEG = "video/mpeg"
    const val VIDEO_MPEG2 = "video/mpeg2"
    const val VIDEO_VC1 = "video/wvc1"
    const val VIDEO_UNKNOWN = "video/x-unknown"
    const val VIDEO_DIVX = "video/divx"
    const val VIDEO_DOLBY_VISION = "video/dolby-vision"
    const val VIDEO_AVI = "video/x-msvideo"

    // audio
    const val AUDIO_AAC = "audio/mp4a-latm"
    const val AUDIO_MP4 = "audio/mp4"
    const val AUDIO_WEBM = "audio/webm"
    const val AUDIO_MPEG = "audio/mpeg"
    const val AUDIO_MPEG_L1 = "audio/mpeg-L1"
    const val AUDIO_MPEG_L2 = "audio/mpeg-L2"
    const val AUDIO_MSGSM = "audio/gsm"
    const val AUDIO_RAW = "audio/raw"
    const val AUDIO_ALAW = "audio/g711-alaw"
    const val AUDIO_MLAW = "audio/g711-mlaw"
    const val AUDIO_AC3 = "audio/ac3"
    const val AUDIO_E_AC3 = "audio/eac3"
    const val AUDIO_E_AC3_JOC = "audio/eac3-joc"
    const val AUDIO_AC4 = "audio/ac4"
    const val AUDIO_TRUEHD = "audio/true-hd"
    const val AUDIO_DTS = "audio/vnd.dts"
    const val AUDIO_DTS_HD = "audio/vnd.dts.hd"
    const val AUDIO_DTS_EXPRESS = "audio/vnd.dts.hd;profile=lbr"
    const val AUDIO_VORBIS = "audio/vorbis"
    const val AUDIO_OPUS = "audio/opus"
    const val AUDIO_AMR_NB = "audio/3gpp"
    const val AUDIO_AMR_WB = "audio/amr-wb"
    const val AUDIO_FLAC = "audio/flac"
    const val AUDIO_ALAC = "audio/alac"
    const val AUDIO_MPEG2_TS = "audio/mp2t"
    const val AUDIO_UNKNOWN = "audio/x-unknown"

    const val BASE_TYPE_VIDEO = "video"
    const val BASE_TYPE_AUDIO = "audio"
    const val BASE_TYPE_TEXT = "text"
    const val BASE_TYPE_IMAGE = "image"
    const val BASE_TYPE_APPLICATION = "application"

    /**
     * A file name may contain only letters, digits, '_', '.', '-', '(', ')' and '%'. Any other
     * character, such as a space or ':', makes getFileName return null.
     */
    private val FILENAME_PATTERN = "[a-zA-Z_0-9\\.\\-\\(\\)\\%]+".toRegex()
    private val SS_PATTERN = ".*\\.ism(l)?(/manifest(\\(.+\\))?)?".toRegex()
    /**
     * Built on first use through getExtensionMap by ExtMapInitializer.
     */
    private val EXT_MAP by lazy(ExtMapInitializer)

    fun inferContentType(url: String): String {
        val fileName = getFileName(url) ?: return BINARY
        val lastDot = fileName.lastIndexOf('.')
        val ext = if (lastDot >= 0) fileName.substring(lastDot + 1) else null
        // The extension is empty for a name like "file." and missing for "manifest". Either way,
        // only SS_PATTERN can give a type other than BINARY.
        if (ext.isNullOrEmpty()) {
            return if (SS_PATTERN.matches(url)) APPLICATION_SS else BINARY
        }

        val mime = getExtensionMap()[ext]
        if (mime != null) {
            return mime
        }

        if (SS_PATTERN.matches(url)) {
            return APPLICATION_SS
        }

        // Any exception from the platform lookup is absorbed and turned into BINARY, just like a
        // null result.
        return runCatching {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: BINARY
        }.getOrDefault(BINARY)
    }

    fun getFileName(url: String): String? {
        if (url.isEmpty()) {
            return null
        }

        var fileUrl = url
        val hashIndex = fileUrl.lastIndexOf('#')
        // The check is > 0, not >= 0, so a '#' or '?' at index 0 is kept. The result then fails
        // FILENAME_PATTERN and returns null.
        if (hashIndex > 0) {
            fileUrl = fileUrl.substring(0, hashIndex)
        }

        val questionIndex = fileUrl.lastIndexOf('?')
        if (questionIndex > 0) {
            fileUrl = fileUrl.substring(0, questionIndex)
        }

        val slashIndex = fileUrl.lastIndexOf('/')
        if (slashIndex >= 0) {
            fileUrl = fileUrl.substring(slashIndex + 1)
        }

        if (fileUrl.isNotEmpty() && FILENAME_PATTERN.matches(fileUrl)) {
            return fileUrl
        }

        return null
    }

    /**
     * The extension keeps its original case and can be empty, as with "a." giving "".
     * inferContentType treats that empty case as having no extension.
     */
    fun getFileExtension(url: String): String? {
        val fileName = getFileName(url)
        if (fileName != null) {
            val dot = fileName.lastIndexOf('.')
            if (dot >= 0) {
                return fileName.substring(dot + 1)
            }
        }
        return null
    }

    fun isVideo(mimeType: String): Boolean {
        return ExoMimeTypes.getTrackType(mimeType) == C.TRACK_TYPE_VIDEO
    }

    fun isAudio(mimeType: String): Boolean {
        return ExoMimeTypes.getTrackType(mimeType) == C.TRACK_TYPE_AUDIO
    }

    fun isText(mimeType: String): Boolean {
        return ExoMimeTypes.getTrackType(mimeType) == C.TRACK_TYPE_TEXT
    }

    /**
     * Compares only the lowercased top-level part and does not use ExoPlayer's track type. So a
     * type such as APPLICATION_SUBRIP is checked here independently of isText.
     */
    fun isApplication(mimeType: String): Boolean {
        return getTopLevelType(mimeType) == BASE_TYPE_APPLICATION
    }

    /**
     * Returns null for null input or for anything parseMimeType rejects.
     */
    fun getTopLevelType(mimeType: String?): String? {
        return mimeType?.let { parseMimeType(it)?.first }
    }

    fun getSubtype(mimeType: String?): String? {
        return mimeType?.let { parseMimeType(it)?.second }
    }

    fun toCodecMimeType(codecs: String?): String? {
        // The codecs string is passed to ExoPlayer unchanged.
        return ExoMimeTypes.getMediaMimeType(codecs)
    }

    fun normalizeCodecs(codecs: String?): String? {
        // Null passes through without calling ExoPlayer.
        return codecs?.let { ExoMimeTypes.normalizeMimeType(it) }
    }

    private fun getExtensionMap(): TreeMap<String, String> = EXT_MAP

    // Extension lookup is case-insensitive
    private object ExtMapInitializer : () -> TreeMap<String, String> {
        override fun invoke(): TreeMap<String, String> {
            // m3u and m3u8 both map to APPLICATION_M3U8 rather than APPLICATION_HLS. "sub" maps to
            // DVB subtitles. A duplicate key with different case would overwrite the earlier
            // entry, because of the comparator.
            return TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
                put("bin", BINARY)
                put("m3u", APPLICATION_M3U8)
                put("m3u8", APPLICATION_M3U8)
                put("mpd", APPLICATION_MPD)
                put("mp4", VIDEO_MP4)
                put("vtt", TEXT_VTT)
                put("srt", APPLICATION_SUBRIP)
                put("sub", APPLICATION_DVBSUBS)
                put("webm", VIDEO_WEBM)
                put("h263", VIDEO_H263)
                put("h264", VIDEO_H264)
                put("h265", VIDEO_H265)
                put("hevc", VIDEO_H265)
                put("mpeg", VIDEO_MPEG)
                put("avi", VIDEO_AVI)
                put("aac", AUDIO_AAC)
                put("mp4a", AUDIO_MP4)
                put("dts", AUDIO_DTS)
                put("dtshd", AUDIO_DTS_HD)
                put("mpga", AUDIO_MPEG)
                put("weba", AUDIO_WEBM)
                put("zip", APPLICATION_ZIP)
                put("ts", VIDEO_MPEG2_TS)
            }
        }
    }
}
