/*
 * Once the transition set ends, the listener detaches itself. If a target view was given, it works
 * out the target's offset inside the scroll view from window positions and animates scrollY to it,
 * using the fragment's transition duration.
 */
package tpsl.ui

import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.interpolation.Interpolators
import app.transition.BaseTransitionListener
import com.quavenor.core.ui.animation.transitions.PropertyTransition
import com.quavenor.tpsl.SetTpslFragment

class TransitionEndListener(
    val transitionSet: TransitionSet,
    val target: View?,
    val fragment: SetTpslFragment
) : BaseTransitionListener() {

    override fun onTransitionEnd(transition: Transition) {
        // Removed first, so the scroll runs once for each time the listener is attached.
        transitionSet.removeListener(this)

        target?.let {
            // Scrolls the container so that the target view ends up at its top
            val scrollTransition = PropertyTransition(PropertyTransition.SCROLL_Y)
            scrollTransition.setInterpolator(Interpolators.DEFAULT)
            scrollTransition.setDuration(fragment.transitionDuration)
            // Begun before scrollY changes, so the transition captures the start value and
            // animates to the new one.
            TransitionManager.beginDelayedTransition(fragment.binding.scrollView, scrollTransition)
            val scrollLocation = IntArray(2)
            val targetLocation = IntArray(2)
            fragment.binding.scrollView.getLocationInWindow(scrollLocation)
            it.getLocationInWindow(targetLocation)
            val scrollView = fragment.binding.scrollView
            // Example: scroll view at window y 100 with scrollY 40 and target at y 350 gives 350 -
            // 100 + 40 = 290.
            scrollView.scrollY = targetLocation[1] - scrollLocation[1] + scrollView.scrollY
        }
    }

}
