// Stand-in for Jetpack Compose's Android ViewCompositionStrategy (androidx.compose.ui:ui on Android):
// when an AbstractComposeView disposes its composition. Only DisposeOnLifecycleDestroyed is used.
package androidx.compose.ui.platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun interface ViewCompositionStrategy {

    /** Sets up the disposal for [view]; the returned function undoes the set-up. */
    fun installFor(view: AbstractComposeView): () -> Unit

    /** Disposes the composition when [lifecycle] is destroyed, not when the view is detached. */
    class DisposeOnLifecycleDestroyed(private val lifecycle: Lifecycle) : ViewCompositionStrategy {

        constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner.lifecycle)

        override fun installFor(view: AbstractComposeView): () -> Unit {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                view.disposeComposition()
                return {}
            }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) view.disposeComposition()
            }
            lifecycle.addObserver(observer)
            return { lifecycle.removeObserver(observer) }
        }
    }
}
