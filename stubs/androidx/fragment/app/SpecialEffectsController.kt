// Stand-in for androidx.fragment:fragment's SpecialEffectsController and DefaultSpecialEffectsController
// (not served here). This FragmentManager runs no animations; an operation only sets its view's state.
package androidx.fragment.app

import android.view.View
import android.view.ViewGroup

/** Runs the view changes of fragments in one container. */
abstract class SpecialEffectsController(val container: ViewGroup) {
    /** A change of [fragment]'s view to [finalState]. */
    open class Operation(val finalState: State, val fragment: Fragment) {
        /** What becomes of the view. */
        enum class State {
            REMOVED, VISIBLE, GONE, INVISIBLE;

            fun applyState(view: View) {
                when (this) {
                    REMOVED -> (view.parent as? ViewGroup)?.removeView(view)
                    VISIBLE -> view.visibility = View.VISIBLE
                    GONE -> view.visibility = View.GONE
                    INVISIBLE -> view.visibility = View.INVISIBLE
                }
            }
        }

        var isComplete = false
            private set

        fun complete() {
            isComplete = true
        }
    }
}

/** The controller that runs each operation without animation. */
class DefaultSpecialEffectsController(container: ViewGroup) : SpecialEffectsController(container) {
    companion object {
        /** Puts [operation]'s fragment view into its final state and completes it. */
        @JvmStatic
        fun c(controller: DefaultSpecialEffectsController, operation: Operation) {
            operation.fragment.view?.let { operation.finalState.applyState(it) }
            operation.complete()
        }
    }
}
