/*
 * A null network counts as not connected, the same as a disconnected one.
 */
package com.naver.prismplayer.data

import android.net.NetworkInfo

object NetworkUtils {
    fun isConnected(networkState: NetworkInfo?): Boolean = networkState?.isConnected == true
}
