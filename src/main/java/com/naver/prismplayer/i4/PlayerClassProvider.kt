/*
 * Each invocation asks ServiceProviders.playerClass, given ServiceProviders.services, for a
 * PlayerModule subclass; nothing is cached here.
 */
package com.naver.prismplayer.i4

internal object PlayerClassProvider : () -> Class<out PlayerModule> by { ServiceProviders.playerClass(ServiceProviders.services) }
