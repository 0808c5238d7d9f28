/*
 * Relays six lifecycle events from whatever owner it is registered on to a
 * ContextLifecycleHandler. It passes the activity fixed at construction, not the event's owner.
 * Each callback maps one-to-one onto the matching onActivity method, so the handler sees the
 * events in the lifecycle's own order.
 */
package com.quavenor.core.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * activity may be null, and each forwarded call passes it through unchanged; the internal
 * constructor keeps creation inside this module.
 */
class ContextObserverLifecycle<T> internal constructor(
    val activity: FragmentActivity?,
    private val contextObserver: ContextLifecycleHandler<T>
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        contextObserver.onActivityCreated(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        contextObserver.onActivityStarted(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        contextObserver.onActivityResumed(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        contextObserver.onActivityPaused(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        contextObserver.onActivityStopped(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        contextObserver.onActivityDestroyed(activity)
    }
}
