package com.quavenor.core.ui

import android.view.View

/** While this view is pressed it fades to [pressedAlpha] and shrinks to [pressedScale] ([ViewAnimations.applyPressEffect]). */
fun View.applyPressScale(pressedAlpha: Float, pressedScale: Float) {
    ViewAnimations.applyPressEffect(this, pressedAlpha, pressedScale)
}
