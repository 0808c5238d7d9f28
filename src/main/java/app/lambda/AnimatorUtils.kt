package app.lambda

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Helpers for animators. */
object AnimatorUtils {
    @JvmStatic
    fun applyDuration(animator: Animator, durationMillis: Long): Animator = animator.setDuration(durationMillis)

    /** Runs [action] once the animator ends (or is cancelled, which also ends it). */
    @JvmStatic
    fun doOnEnd(animator: Animator, action: () -> Any?) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                action()
            }
        })
    }

    @JvmStatic
    fun addEndAction(animator: Animator, action: () -> Any?) = doOnEnd(animator, action)
}
