/*
 * Each invocation reruns the delegated lambda, passing ServiceProviders.services to
 * ServiceProviders.offlineManager; nothing is cached here.
 */
package com.naver.prismplayer.i4

import com.google.android.exoplayer2.offline.x

internal object OfflineProvider : () -> x by { ServiceProviders.offlineManager(ServiceProviders.services) }
