/*
 * Counts started activities and publishes a new State only when that count crosses zero, so a
 * change of screens within the app emits nothing. The BehaviorSubject keeps the latest State.
 * currentState reads it, and a new lifecycle subscriber gets it at once before any later change.
 * Only the activity callbacks that Player.init registers move the count; the other callbacks do
 * nothing.
 */
package com.naver.prismplayer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Follows the app's activities: the app is in the background while no activity is started.
 * Registered by Player.init.
 */
object LifecycleObserver : Application.ActivityLifecycleCallbacks {
    data class State(val isInBackground: Boolean)

    private var startedActivities = 0
    private val subject = BehaviorSubject.createDefault(State(isInBackground = true))

    val currentState: State get() = subject.value!!

    val lifecycle: Observable<State> = subject.hide()

    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 to 1 emits. A second started activity, which makes the count 2,
        // sends nothing, so subscribers never see a repeated foreground State.
        if (++startedActivities == 1) subject.onNext(State(isInBackground = false))
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives with no matching
        // start, such as for an activity started before registration. Only the step from 1 to 0
        // emits.
        if (startedActivities > 0 && --startedActivities == 0) subject.onNext(State(isInBackground = true))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
