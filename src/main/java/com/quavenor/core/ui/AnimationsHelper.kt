package com.quavenor.core.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Small view animations shared by the screens. */
object AnimationsHelper {

    /**
     * While [view] is pressed it is dimmed to [pressedAlpha] and, when [pressedScale] is given,
     * shrunk to that scale; it comes back on release or cancel. Clicks still reach the view.
     */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun applyPressEffect(view: View, pressedAlpha: Float, pressedScale: Float?) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    v.alpha = pressedAlpha
                    if (pressedScale != null) {
                        v.scaleX = pressedScale
                        v.scaleY = pressedScale
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1f
                    v.scaleX = 1f
                    v.scaleY = 1f
                }
            }
            false
        }
    }
}
