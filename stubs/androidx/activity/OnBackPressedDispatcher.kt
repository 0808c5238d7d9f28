// Stand-in for androidx.activity:activity's OnBackPressedDispatcher and OnBackPressedCallback (not served here).
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Handles back while enabled; the last enabled one added handles it. */
abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
    internal val cancellables = ArrayList<() -> Unit>()

    abstract fun handleOnBackPressed()

    /** Takes this callback out of every dispatcher it was added to. */
    fun remove() = cancellables.toList().forEach { it() }
}

/** Gives a back press to the last enabled callback added, or else to [fallbackOnBackPressed]. */
class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable?) {
    constructor() : this(null)

    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.addLast(onBackPressedCallback)
        onBackPressedCallback.cancellables.add(object : () -> Unit {
            override fun invoke() {
                callbacks.remove(onBackPressedCallback)
                onBackPressedCallback.cancellables.remove(this)
            }
        })
    }

    /** Adds the callback while [owner] is started; it is removed when [owner] is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var added: (() -> Unit)? = null
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        addCallback(onBackPressedCallback)
                        added = onBackPressedCallback.cancellables.last()
                    }
                    Lifecycle.Event.ON_STOP -> added?.invoke()
                    Lifecycle.Event.ON_DESTROY -> {
                        added?.invoke()
                        lifecycle.removeObserver(this)
                        onBackPressedCallback.cancellables.remove(cancel)
                    }
                    else -> {}
                }
            }

            val cancel: () -> Unit = {
                lifecycle.removeObserver(this)
                added?.invoke()
            }
        }
        onBackPressedCallback.cancellables.add(observer.cancel)
        lifecycle.addObserver(observer)
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }
}
