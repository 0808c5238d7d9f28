package com.quavenor.core.ui

import android.view.View

/** While pressed the view fades to [pressedAlpha] and, when given, shrinks to [pressedScale]. */
fun View.pressScale(pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(this, pressedAlpha, pressedScale)

fun View.applyPressEffect(pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(this, pressedAlpha, pressedScale)

fun View.animatePress(pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(this, pressedAlpha, pressedScale)

fun View.setScaleAnimation(pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(this, pressedAlpha, pressedScale)

fun View.animateOnPress(pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(this, pressedAlpha, pressedScale)

/** While pressed only the background fades to [pressedAlpha]; [pressedScale], when given, shrinks the view. */
fun View.enhanceBackgroundOnTouch(pressedAlpha: Float, pressedScale: Float?) {
    val background = background?.mutate()
    val restAlpha = background?.alpha ?: 255
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                background?.alpha = (pressedAlpha * 255).toInt()
                pressedScale?.let { v.animate().scaleX(it).scaleY(it).setDuration(100L).start() }
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                background?.alpha = restAlpha
                v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
            }
        }
        false
    }
}

/** Brings the view in: it grows from [fromScale] (when given) and fades in from [fromAlpha]. */
fun View.appearFrom(fromAlpha: Float, fromScale: Float?) {
    alpha = fromAlpha
    fromScale?.let {
        scaleX = it
        scaleY = it
    }
    visibility = View.VISIBLE
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200L).start()
}

/** Press feedback for views, as [ViewAnimations.applyPressEffect] gives it. */
object PressEffect {
    @JvmStatic fun apply(view: View, pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(view, pressedAlpha, pressedScale)
    @JvmStatic fun attach(view: View, pressedAlpha: Float, pressedScale: Float?) = ViewAnimations.applyPressEffect(view, pressedAlpha, pressedScale)
}
