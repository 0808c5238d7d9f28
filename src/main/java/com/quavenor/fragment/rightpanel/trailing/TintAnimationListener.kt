/*
 * Sets each animated value, read as a color int, as the view's background tint on every animator
 * frame.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View

class TintAnimationListener(val view: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        // The animator must yield Int values, as a color animator from ofArgb does; any other type
        // throws ClassCastException.
        view.setBackgroundTintList(ColorStateList.valueOf(it.animatedValue as Int))
    }
}
