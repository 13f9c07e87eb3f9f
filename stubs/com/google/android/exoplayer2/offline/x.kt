// Stand-in for the media engine's offline (download) manager (obfuscated name kept).
package com.google.android.exoplayer2.offline

interface x
