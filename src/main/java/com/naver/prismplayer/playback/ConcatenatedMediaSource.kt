/*
 * Holds a source list while forwarding every MediaSource call to a base source.
 */
package com.naver.prismplayer.playback

class ConcatenatedMediaSource(
    baseSource: MediaSource,
    val concatenatedSources: List<MediaSource> = listOf()
) : MediaSource by baseSource {

    /**
     * Reads element 0 for the base, so an empty list throws here.
     */
    constructor(concatenatedSources: List<MediaSource>) : this(concatenatedSources[0], concatenatedSources)
}
