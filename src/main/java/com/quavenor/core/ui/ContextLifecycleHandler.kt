package com.quavenor.core.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A view that is a lifecycle and view model owner of its own, so that it can observe live data and
 * keep models while it is attached ([LifecycleHolder] keeps both).
 */
interface ContextLifecycleHandler : LifecycleOwner, ViewModelStoreOwner {

    /** The lifecycle and model store of such a view; [release] ends both. */
    class LifecycleHolder : LifecycleOwner, ViewModelStoreOwner {
        override val lifecycle: LifecycleRegistry = LifecycleRegistry(this)

        override val viewModelStore: ViewModelStore = ViewModelStore()

        /** Destroys the lifecycle (its observers are removed) and clears the models. */
        fun release() {
            if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
            viewModelStore.clear()
        }
    }
}
