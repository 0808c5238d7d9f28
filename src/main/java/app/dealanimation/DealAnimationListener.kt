package app.dealanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Hides the deal animation of [binding] when it has played to its end, and stops listening. */
class DealAnimationListener(val binding: DealAnimationBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.lottie.removeAnimatorListener(this)
        binding.container.alpha = 0f
    }
}
