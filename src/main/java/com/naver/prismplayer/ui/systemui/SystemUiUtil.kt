/*
 * Switches a player container between immersive fullscreen and normal system UI. applyPlayerLayout
 * sets the visibility flags, then fitsSystemWindows, then zero padding. The flags hide navigation
 * only when hasNavigationBar finds a soft navigation bar. That check calls the hidden window
 * manager through reflection once per process and keeps the answer in file-level fields guarded by
 * softKeyLock.
 */
package com.naver.prismplayer.ui.systemui

import android.os.IBinder
import android.view.View
import com.naver.prismplayer.logger.Logger
import java.lang.reflect.Method

private const val TAG = "SystemUiUtil"

/**
 * fullscreen alone picks the flags and hasFocus alone picks fitsSystemWindows. For example,
 * fullscreen=true with hasFocus=false gives the immersive flags with fitsSystemWindows off.
 */
fun applyPlayerLayout(playerContainer: View, hasFocus: Boolean, fullscreen: Boolean) {
    // Outside fullscreen the visibility is 0, which clears every immersive flag.
    setPlayerAreaSystemUiVisibility(playerContainer, if(fullscreen) getSystemUiFlags() else 0)
    setControllerFitsSystemWindows(playerContainer, hasFocus)
    // Padding is zeroed whether or not the view fits system windows.
    playerContainer.setPadding(0, 0, 0, 0)
}

private fun setControllerFitsSystemWindows(view: View, fit: Boolean) {
    Logger.e(TAG, "controllerAreaFitsSystemWindows() : fit=$fit")
    view.setFitsSystemWindows(fit)
    // Needed so the changed fitsSystemWindows setting is applied to the current insets.
    view.requestApplyInsets()
}

/**
 * Sticky immersive fullscreen flags; the navigation bar is hidden too when the device has one.
 */
private fun getSystemUiFlags(): Int {
    // Low profile dims what bars remain, fullscreen hides the status bar, and layout fullscreen
    // keeps the layout from moving when it hides.
    var flags = View.SYSTEM_UI_FLAG_LOW_PROFILE
            .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
            .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    // Devices with hardware keys get no navigation flags. This branch is also skipped when the
    // reflective check failed, since the cached answer then stays false.
    if (hasNavigationBar()) {
        flags = flags
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
    // Sticky immersive lets a swipe show the bars briefly, and they hide again on their own.
    return flags.or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}

/**
 * Guards the writes to the two cached fields below.
 */
private val softKeyLock = Any()
/**
 * The cached answer; it stays false unless a lookup succeeds and returns true.
 */
private var hasSoftkeyNavigationBar = false
/**
 * Set after the first lookup whether or not it succeeded.
 */
private var checkedSoftkeyNavigation = false

/**
 * Asks IWindowManager.hasNavigationBar() through reflection; the result is cached after the first call.
 */
fun hasNavigationBar(): Boolean {
    // Once checked, the cached value is returned, even if the reflection failed and left it false.
    if (checkedSoftkeyNavigation) return hasSoftkeyNavigationBar
    try {
        // getService is static, so invoke gets a null receiver; it returns the binder registered
        // under the given service name.
        val serviceManagerClass = Class.forName("android.os.ServiceManager")
        val getService = serviceManagerClass.getDeclaredMethod("getService", String::class.java)
        val windowManagerService = getService.invoke(null, "window")
        // The nested Stub class is named with a dollar sign, and asInterface turns the raw binder
        // into an interface object.
        val iWindowManagerStubClass = Class.forName("android.view.IWindowManager\$Stub")
        val asInterface = iWindowManagerStubClass.getDeclaredMethod("asInterface", IBinder::class.java)
        val serviceAsInterFace = asInterface.invoke(null, windowManagerService as IBinder)
        // The concrete class returned by asInterface is used because hasNavigationBar is looked up
        // as a declared method on it.
        val iWindowManagerClass: Class<Any> = serviceAsInterFace.javaClass
        val hasNavigationBarMethod: Method = iWindowManagerClass.getDeclaredMethod("hasNavigationBar")
        synchronized(softKeyLock) {
            // A non-Boolean result would throw ClassCastException. The catch below swallows it
            // like any reflection failure, but only Exception is caught, so an Error would still
            // propagate.
            hasSoftkeyNavigationBar = hasNavigationBarMethod.invoke(serviceAsInterFace) as Boolean
        }
    } catch (ignore: Exception) {
    }

    // Marked checked even after an exception, so a failed lookup is never retried and false
    // sticks.
    synchronized(softKeyLock) {
        checkedSoftkeyNavigation = true
    }
    return hasSoftkeyNavigationBar
}

/**
 * Assigning systemUiVisibility replaces every flag at once rather than adding to the current ones.
 */
private fun setPlayerAreaSystemUiVisibility(view: View, visibility: Int) {
    Logger.e(TAG, "setPlayerAreaSystemUiVisibility() : visibility=$visibility")
    view.systemUiVisibility = visibility
}

@Deprecated("삭제 예정")
fun setSystemUiVisibility2(playerContainer: View, controllerVisible: Boolean) {
    Logger.e(TAG, "setSystemUiVisibility() : controllerVisible=$controllerVisible")
    // Both branches set fitsSystemWindows to false; only the visibility flags differ.
    if (controllerVisible) {
        // Showing the controller means the immersive flags; unlike applyPlayerLayout, focus plays
        // no part here.
        setPlayerAreaSystemUiVisibility(playerContainer, getSystemUiFlags())
        setControllerFitsSystemWindows(playerContainer, false)
        playerContainer.setPadding(0, 0, 0, 0)
    } else {
        setPlayerAreaSystemUiVisibility(playerContainer, 0)
        setControllerFitsSystemWindows(playerContainer, false)
        playerContainer.setPadding(0, 0, 0, 0)
    }
}
