package com.quavenor.core.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Binds a model to the host [activity] for as long as the screen that adds it lives: a model that
 * handles the activity's lifecycle ([ContextLifecycleHandler]) hears it through the screen's.
 */
class ActivityViewModelBinder(
    val activity: FragmentActivity,
    val model: Any,
) : DefaultLifecycleObserver {

    private val handler: ContextLifecycleHandler<*>?
        get() = model as? ContextLifecycleHandler<*>

    override fun onCreate(owner: LifecycleOwner) {
        handler?.onActivityCreated(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        handler?.onActivityStarted(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        handler?.onActivityResumed(activity)
    }

    override fun onPause(owner: LifecycleOwner) {
        handler?.onActivityPaused(activity)
    }

    override fun onStop(owner: LifecycleOwner) {
        handler?.onActivityStopped(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler?.onActivityDestroyed(activity)
    }
}
