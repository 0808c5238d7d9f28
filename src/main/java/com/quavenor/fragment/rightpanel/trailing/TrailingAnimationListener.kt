/*
 * One animator listener that serves two kinds of target, chosen by mode: mode 0 tints a View's
 * background with the animated color, and any other mode sets a RecoverAnimation's progress to the
 * animated fraction.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.quavenor.core.util.touchhelper.CustomItemTouchHelper

class TrailingAnimationListener(
        val target: Any,
        val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        // The target must match the mode; a View with a non-zero mode, or a RecoverAnimation with
        // mode 0, throws ClassCastException on the first frame.
        when (mode) {
            0 -> {
                (target as View).setBackgroundTintList(ColorStateList.valueOf(it.animatedValue as Int))
            }
            else -> {
                (target as CustomItemTouchHelper.RecoverAnimation).progress = it.animatedFraction
            }
        }
    }
}
