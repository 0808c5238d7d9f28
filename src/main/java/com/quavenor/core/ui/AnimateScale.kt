package com.quavenor.core.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Scales this view down to [pressedScale] while it is pressed and back when released; with
 * [startScale] the view first grows from that scale to its full size.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.animateScale(startScale: Float?, pressedScale: Float) {
    if (startScale != null) {
        scaleX = startScale
        scaleY = startScale
        animate().scaleX(1f).scaleY(1f).start()
    }
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(100L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        false
    }
}
