/*
 * Wraps a stream's attribute map, empty by default, and hands back that same map instance.
 */
package com.naver.prismplayer.source.info

class StreamInfo(private val attributes: Map<String, Any?> = emptyMap()) {
    fun attributes(): Map<String, Any?> = attributes
}
