package com.quavenor.core.ui.widget.edittext.strategy

import android.util.TypedValue
import android.widget.TextView

/** How a [StrategyEditText] sizes its text to the room it has, applied on each change of the text. */
fun interface AutoSizeStrategy {
    fun apply(view: TextView)

    companion object {
        /** Shrinks the text, from the size the view was given, until it fits the view's width. */
        @JvmField
        val DEFAULT: AutoSizeStrategy = ShrinkToFit()

    }

    /** [DEFAULT]: the text shrinks to fit the width and grows back, at most to the size it had first. */
    class ShrinkToFit : AutoSizeStrategy {
        /** The smallest text size, in pixels, that the text shrinks to. */
        private val MIN_TEXT_SIZE_PX = 8f

        private val maxSizes = java.util.WeakHashMap<TextView, Float>()

        override fun apply(view: TextView) {
            val maxSize = maxSizes.getOrPut(view) { view.textSize }
            val width = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
            if (width <= 0) return
            val text = view.text?.toString().orEmpty()
            var size = maxSize
            val paint = android.text.TextPaint(view.paint)
            paint.textSize = size
            while (size > MIN_TEXT_SIZE_PX && paint.measureText(text) > width) {
                size -= 1f
                paint.textSize = size
            }
            if (size != view.textSize) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
