package app.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A custom [LifecycleOwner] and [ViewModelStoreOwner] implementation
 * that allows ViewModels to be created and managed in Compose.
 */

class ConfirmationLifecycleOwner : LifecycleOwner, ViewModelStoreOwner {
    /**
     * The registry starts in INITIALIZED, and this class never moves it to another state.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Each owner has its own store, so its ViewModels are tied to this instance.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
