package com.quavenor.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The splash screen's loading bar: a horizontal bar filled from the left up to the progress set
 * ([setProgress], 0 to 1), hidden until shown ([c]).
 */
class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The share of the bar filled, 0 to 1. */
    private var level: Float = 0f

    init {
        visibility = GONE
    }

    /** Shows the bar (the splash's loading has started). */
    fun c() {
        visibility = VISIBLE
    }

    /** Fills the bar up to [progress] (0 to 1; values outside are clamped). */
    fun setProgress(progress: Float) {
        level = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * level, height.toFloat(), fillPaint)
    }
}
