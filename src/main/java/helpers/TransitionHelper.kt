package helpers

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

/** Animated layout changes. */
object TransitionHelper {
    /** Animates the changes made next inside [root] (a view group) with the default transition. */
    @JvmStatic
    fun beginDelayedTransition(root: View) {
        TransitionManager.beginDelayedTransition(root as ViewGroup)
    }
}
