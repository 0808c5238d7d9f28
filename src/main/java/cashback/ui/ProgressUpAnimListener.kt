/*
 * Shows and starts the progress-up animation view when the animator it listens to starts. Cancel,
 * end and repeat do nothing, so a separate end action must hide it.
 */
package cashback.ui

import android.animation.Animator
import android.view.View

class ProgressUpAnimListener(
    private val holder: IndicatorHolder
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        with(holder.binding) {
            progressUpAnim.visibility = View.VISIBLE
            progressUpAnim.playAnimation()
        }
    }
}
