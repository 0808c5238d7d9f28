package views

import android.animation.LayoutTransition
import android.view.ViewGroup

/** Helpers for the layouts of the app's panels. */
object LayoutHelper {

    /**
     * Animates the changes of [root]'s children (shown, hidden, moved) when [enabled]; turns the
     * animation off otherwise.
     */
    @JvmStatic
    fun enableTransitions(root: ViewGroup, enabled: Boolean) {
        root.layoutTransition = if (enabled) {
            LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
        } else {
            null
        }
    }
}
