/*
 * Shows and starts the success animation view when the animator it listens to starts. Cancel, end
 * and repeat do nothing, and HideSuccessAnimAction hides it afterwards.
 */
package cashback.ui

import android.animation.Animator
import android.view.View

class SuccessAnimListener(
    private val holder: IndicatorHolder
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        with(holder.binding) {
            successAnim.visibility = View.VISIBLE
            successAnim.playAnimation()
        }
    }
}
