/*
 * Switches between two views: hide fades viewToHide out while sliding viewToShow left by the
 * R.dimen.dp16 distance, and show reverses both moves. Each AnimatorSet is built on its first
 * call, stored in its field and reused. Both methods cancel both sets before starting, so the two
 * sets are never started together.
 */
package app.compose

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import animation.Interpolators
import com.quavenor.R

class ViewSwitchAnimator(
    val viewToShow: View,
    val viewToHide: View
) {
    /**
     * The distance is read once at construction, in pixels, from viewToShow's resources.
     */
    val slideDistance = viewToShow.context.resources.getDimension(R.dimen.dp16)

    var hideAnimatorSet: AnimatorSet? = null
    var showAnimatorSet: AnimatorSet? = null

    fun hide() {
        showAnimatorSet?.cancel()
        // Cancelling both sets means a hide that starts during a show, or the reverse, stops the
        // running set first.
        hideAnimatorSet?.cancel()

        // The animator set is created once and reused on later calls
        (hideAnimatorSet ?: AnimatorSet().apply {
            interpolator = Interpolators.DEFAULT

            val alphaAnimator = ObjectAnimator.ofFloat(viewToHide, View.ALPHA, 0.0f)
            val slideAnimator =
                ObjectAnimator.ofFloat(viewToShow, View.TRANSLATION_X, -slideDistance)

            playTogether(alphaAnimator, slideAnimator)
            hideAnimatorSet = this
        }).start()
    }

    fun show() {
        showAnimatorSet?.cancel()
        hideAnimatorSet?.cancel()

        (showAnimatorSet ?: AnimatorSet().apply {
            interpolator = Interpolators.DEFAULT

            val alphaAnimator = ObjectAnimator.ofFloat(viewToHide, View.ALPHA, 1.0f)
            val slideAnimator = ObjectAnimator.ofFloat(viewToShow, View.TRANSLATION_X, 0.0f)

            playTogether(alphaAnimator, slideAnimator)
            showAnimatorSet = this
        }).start()
    }
}
