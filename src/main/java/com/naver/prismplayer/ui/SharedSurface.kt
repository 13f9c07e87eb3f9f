package com.naver.prismplayer.ui

/** A surface that several views share. */
open class SharedSurface
