package com.quavenor

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.dialog.defaultStyle

/**
 * Shows one tooltip at a time: a bubble next to an anchor view, laid over a container (usually
 * the window's decor view). A tap on the bubble hides it; showing another hides the one before.
 * With [OnInfoListener.ANCHOR_SELECTOR] the anchor is marked selected while its tooltip shows.
 */
class TooltipHelper(private val anchorMode: Int) {

    /** Where the bubble stands relative to its anchor. */
    enum class Position {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        BOTTOM_LEFT
    }

    /** The bubble's background, text colour and text size, as resources. */
    data class Style(
        @DrawableRes val backgroundRes: Int,
        @ColorRes val textColorRes: Int,
        @DimenRes val textSizeRes: Int
    )

    interface OnInfoListener {
        companion object {
            /** Marks the anchor selected while its tooltip shows. */
            const val ANCHOR_SELECTOR = 1
        }
    }

    private var shown: View? = null
    private var shownIn: ViewGroup? = null
    private var anchor: View? = null

    /** Told the text of each tooltip that [show] shows; the screen that owns this helper tracks it. */
    var onShown: ((CharSequence) -> Unit)? = null

    /** Whether a tooltip is showing. */
    val isShowing: Boolean
        get() = shown != null

    /**
     * Shows [text] by [anchor] over [container], at [position], in [style] (the app's
     * [defaultStyle] when null), [margin] px away from the anchor and moved [offset] px along its
     * side; [widthRes] caps the bubble's width (a dimen resource) when not 0.
     */
    @JvmOverloads
    fun show(
        container: View,
        anchor: View,
        text: CharSequence,
        position: Position = Position.BOTTOM,
        style: Style? = null,
        margin: Int = 0,
        offset: Int = 0,
        widthRes: Int = 0
    ) {
        val context = container.context
        val used = style ?: defaultStyle
        val bubble = TextView(context)
        bubble.text = text
        bubble.setBackgroundResource(used.backgroundRes)
        bubble.setTextColor(context.resources.getColor(used.textColorRes, context.theme))
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(used.textSizeRes))
        if (widthRes != 0) {
            bubble.maxWidth = context.resources.getDimensionPixelSize(widthRes)
        }
        place(container, anchor, bubble, position, margin, offset)
        onShown?.invoke(text)
    }

    /** Shows [content] as the bubble by [anchor] over [container], moved [offset] px along the anchor. */
    fun show(container: View, anchor: View, content: View, position: Position, offset: Int) {
        place(container, anchor, content, position, 0, offset)
    }

    /** Shows [text] below [anchor] over [container], in the default style. */
    fun showTooltip(container: View, anchor: View, text: CharSequence) {
        show(container, anchor, text)
    }

    /** Hides the tooltip that shows, if any; true when one was shown (so a back press is taken by it). */
    fun dismiss(): Boolean {
        val wasShown = shown != null
        hide()
        return wasShown
    }

    /** Hides the tooltip that shows, if any. */
    fun hide() {
        shown?.let { shownIn?.removeView(it) }
        if (anchorMode == OnInfoListener.ANCHOR_SELECTOR) {
            anchor?.isSelected = false
        }
        shown = null
        shownIn = null
        anchor = null
    }

    private fun place(container: View, anchor: View, bubble: View, position: Position, margin: Int, offset: Int) {
        hide()
        val parent = container as? ViewGroup ?: container.rootView as? ViewGroup ?: return
        bubble.setOnClickListener { hide() }
        parent.addView(bubble, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        shown = bubble
        shownIn = parent
        this.anchor = anchor
        if (anchorMode == OnInfoListener.ANCHOR_SELECTOR) {
            anchor.isSelected = true
        }
        // The bubble's size is known only after layout, so it is moved into place then.
        bubble.post {
            val parentAt = IntArray(2).also { parent.getLocationInWindow(it) }
            val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
            val x = anchorAt[0] - parentAt[0]
            val y = anchorAt[1] - parentAt[1]
            when (position) {
                Position.TOP -> {
                    bubble.translationX = (x + (anchor.width - bubble.width) / 2 + offset).toFloat()
                    bubble.translationY = (y - bubble.height - margin).toFloat()
                }
                Position.BOTTOM -> {
                    bubble.translationX = (x + (anchor.width - bubble.width) / 2 + offset).toFloat()
                    bubble.translationY = (y + anchor.height + margin).toFloat()
                }
                Position.BOTTOM_LEFT -> {
                    bubble.translationX = (x + anchor.width - bubble.width + offset).toFloat()
                    bubble.translationY = (y + anchor.height + margin).toFloat()
                }
                Position.LEFT -> {
                    bubble.translationX = (x - bubble.width - margin).toFloat()
                    bubble.translationY = (y + (anchor.height - bubble.height) / 2 + offset).toFloat()
                }
                Position.RIGHT -> {
                    bubble.translationX = (x + anchor.width + margin).toFloat()
                    bubble.translationY = (y + (anchor.height - bubble.height) / 2 + offset).toFloat()
                }
            }
        }
    }

    companion object {
        /** Light text on a dark bubble. */
        @JvmField
        val THEME_DARK = Style(R.drawable.tooltip_background, R.color.text_contrast, R.dimen.font_14)
    }
}
