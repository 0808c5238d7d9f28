/*
 * Waits for a slide transition to end, then detaches itself and focuses the given input unless the
 * fragment is finishing.
 */
package app.callbacks5

import android.widget.EditText

import androidx.transition.Slide
import androidx.transition.Transition

import com.quavenor.portfolio.details.PortfolioDetailsFragment

import ext.FragmentExt
import app.transition.BaseTransitionListener

// Focuses the input once the slide transition has finished
class FocusAfterSlideListener(
    val slide: Slide,
    val fragment: PortfolioDetailsFragment,
    val editText: EditText
) : BaseTransitionListener() {

    override fun onTransitionEnd(transition: Transition) {
        // Removing itself first means later runs of the same slide do not refocus the input.
        slide.removeListener(this)
        if (!FragmentExt.isFinishing(fragment)) {
            fragment.focusInput(editText)
        }
    }
}
