/*
 * A marker interface, and an audio normalize parameter class that implements it and carries no
 * data.
 */
package com.naver.prismplayer.player.cast.filter

interface Castable

class AudioNormalizeParam : Castable
