package com.quavenor.core.ui.animation.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import androidx.fragment.app.Fragment
import kotlin.math.hypot

/**
 * How a fragment's view comes in and goes out: the animations that show and hide it. A forcing
 * provider runs its transition even where the default check would skip it.
 */
open class FragmentTransitionProvider(
    @JvmField val animations: Animations,
    val isForceTransition: Boolean = false
) {

    /** The animators that bring a view in and take it out; null when there is nothing to run. */
    interface Animations {
        fun show(view: View): Animator?
        fun hide(view: View): Animator?
    }

    /** Fades the view while moving it by [dx]/[dy] of its size and scaling it from [scale]. */
    private class FadeMoveScale(private val dx: Float, private val dy: Float, private val scale: Float) : Animations {
        override fun show(view: View): Animator = build(view, true)
        override fun hide(view: View): Animator = build(view, false)

        private fun build(view: View, show: Boolean): Animator {
            val tx = dx * view.width
            val ty = dy * view.height
            fun prop(name: String, hidden: Float, shown: Float) =
                if (show) ObjectAnimator.ofFloat(view, name, hidden, shown) else ObjectAnimator.ofFloat(view, name, shown, hidden)
            return AnimatorSet().apply {
                playTogether(
                    prop("alpha", 0f, 1f),
                    prop("translationX", tx, 0f),
                    prop("translationY", ty, 0f),
                    prop("scaleX", scale, 1f),
                    prop("scaleY", scale, 1f)
                )
                duration = DURATION
            }
        }
    }

    /** Reveals the view in a circle growing from its centre, and hides it the other way. */
    private object CircularReveal : Animations {
        override fun show(view: View): Animator? = reveal(view, true)
        override fun hide(view: View): Animator? = reveal(view, false)

        private fun reveal(view: View, show: Boolean): Animator? {
            if (!view.isAttachedToWindow || view.width == 0 || view.height == 0) return null
            val cx = view.width / 2
            val cy = view.height / 2
            val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
            return ViewAnimationUtils.createCircularReveal(view, cx, cy, if (show) 0f else radius, if (show) radius else 0f)
                .apply { duration = DURATION }
        }
    }

    companion object {
        private const val DURATION = 250L

        /** A popup: fades in while growing slightly. */
        @JvmStatic
        fun getPopupProvider(fragment: Fragment): FragmentTransitionProvider =
            FragmentTransitionProvider(FadeMoveScale(0f, 0f, 0.9f))

        /** Fades in while sliding up by a tenth of its height. */
        @JvmStatic
        fun getAlphaSlideProvider(fragment: Fragment): FragmentTransitionProvider =
            FragmentTransitionProvider(FadeMoveScale(0f, 0.1f, 1f))

        /** Fades in while scaling up from half its size. */
        @JvmStatic
        fun getAlphaScaleProvider(fragment: Fragment): FragmentTransitionProvider =
            FragmentTransitionProvider(FadeMoveScale(0f, 0f, 0.5f))

        /** A popup revealed in a circle from its centre. */
        @JvmStatic
        fun getCircularPopupProvider(fragment: Fragment): FragmentTransitionProvider =
            FragmentTransitionProvider(CircularReveal)
    }
}
