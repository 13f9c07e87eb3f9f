/*
 * Passed into audio sink creation; it holds no state.
 */
package com.naver.prismplayer.playback

class PlaybackCapabilities
