package com.quavenor.core.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * While the view is pressed it fades to [pressedAlpha] and shrinks to [pressedScale]; it comes back
 * when released. The touch still goes on to the view's click listener.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.animateTouch(pressedAlpha: Float, pressedScale: Float) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().alpha(pressedAlpha).scaleX(pressedScale).scaleY(pressedScale).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().alpha(1f).scaleX(1f).scaleY(1f).start()
        }
        false
    }
}
