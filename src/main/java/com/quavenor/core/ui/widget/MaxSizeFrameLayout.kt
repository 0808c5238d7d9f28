/*
 * Cuts each measure spec to maxWidth or maxHeight before FrameLayout measures with it, so the
 * frame and its children are measured against those limits; changing a limit requests a new layout
 * pass.
 */
package com.quavenor.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A FrameLayout that never grows past [maxWidth] and [maxHeight] pixels (no limit by default). */
open class MaxSizeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var maxWidth: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    var maxHeight: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight))
    }

    private fun limit(spec: Int, max: Int): Int {
        val size = View.MeasureSpec.getSize(spec)
        // An unbounded spec becomes AT_MOST max. A bounded spec keeps its mode and has its size
        // cut to max, so EXACTLY 500 under max 300 becomes EXACTLY 300, and AT_MOST 200 stays as
        // it is.
        return when (View.MeasureSpec.getMode(spec)) {
            View.MeasureSpec.UNSPECIFIED -> if (max == Int.MAX_VALUE) spec else View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
            else -> if (size > max) View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.getMode(spec)) else spec
        }
    }
}
