package com.quavenor.core.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch feedback and small attention animations for views. */
object ViewAnimations {
    private const val PRESS_MS = 100L

    /**
     * While the view is pressed it fades to [pressedAlpha] and, when [pressedScale] is given,
     * shrinks to that scale; it comes back on release. Clicks still reach the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyPressEffect(view: View, pressedAlpha: Float, pressedScale: Float?) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> animateTo(v, pressedAlpha, pressedScale ?: 1f)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateTo(v, 1f, 1f)
            }
            false
        }
    }

    @JvmStatic fun addPressEffect(view: View, pressedAlpha: Float, pressedScale: Float?) = applyPressEffect(view, pressedAlpha, pressedScale)
    @JvmStatic fun applyPressAlpha(view: View, pressedAlpha: Float, pressedScale: Float?) = applyPressEffect(view, pressedAlpha, pressedScale)
    @JvmStatic fun applyPressScale(view: View, pressedAlpha: Float, pressedScale: Float?) = applyPressEffect(view, pressedAlpha, pressedScale)
    @JvmStatic fun applyPressAnimation(view: View, pressedAlpha: Float, pressedScale: Float?) = applyPressEffect(view, pressedAlpha, pressedScale)

    /** Dims the view to [minAlpha] and shrinks it to [minScale] once, then back. */
    @JvmStatic
    fun pulse(view: View, minAlpha: Float, minScale: Float) {
        view.animate().alpha(minAlpha).scaleX(minScale).scaleY(minScale).setDuration(PRESS_MS * 2)
            .withEndAction { animateTo(view, 1f, 1f) }.start()
    }

    /** Shakes the view sideways, as after a wrong input. */
    @JvmStatic
    fun shake(view: View) {
        val d = 10f * view.resources.displayMetrics.density
        ObjectAnimator.ofFloat(view, "translationX", 0f, d, -d, d, -d, d / 2, -d / 2, 0f).setDuration(400L).start()
    }

    private fun animateTo(view: View, alpha: Float, scale: Float) {
        view.animate().alpha(alpha).scaleX(scale).scaleY(scale).setDuration(PRESS_MS).start()
    }
}
