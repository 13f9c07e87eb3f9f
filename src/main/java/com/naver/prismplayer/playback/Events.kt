/*
 * Marker interfaces for player events, analytics events and the elements of a container.
 */
package com.naver.prismplayer.playback

interface PlayerEvent

interface AnalyticsEvent

interface ElementContainer {
    interface Element
}
