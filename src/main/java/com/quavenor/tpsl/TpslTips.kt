package com.quavenor.tpsl

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The tips of the take profit / stop loss editor: which tips can be opened from their icons, and
 * the one tip shown now, as a bubble under the view it explains.
 */
class TpslTips {

    /** The tips that can be opened now. */
    private val enabled = HashSet<TpslTip>()

    private var shown: PopupWindow? = null

    /** The tip shown now; null when none is. */
    var shownTip: TpslTip? = null
        private set

    /** True while the tips speak of the default units; the tips of other units read otherwise. */
    var tipType: Boolean = true

    /** The same as [updateTip]: lets [tip] be opened from [icons] ([isEnabled]) or not. */
    fun showTip(tip: TpslTip, isEnabled: Boolean, vararg icons: View) = updateTip(tip, isEnabled, *icons)

    /** Lets [tip] be opened from [icons] ([isEnabled]) or not; a tip turned off is hidden. */
    fun updateTip(tip: TpslTip, isEnabled: Boolean, vararg icons: View) {
        if (isEnabled) enabled.add(tip) else enabled.remove(tip)
        icons.forEach { it.isEnabled = isEnabled }
        if (!isEnabled && shownTip == tip) hide()
    }

    /** Shows [tip] with [text] under the first of [anchors] that is attached to a window, in place of the tip shown before. */
    fun showTip(tip: TpslTip, text: String, vararg anchors: View) {
        val anchor = anchors.firstOrNull { it.isAttachedToWindow } ?: return
        hide()
        val bubble = TextView(anchor.context).apply { this.text = text }
        shown = PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
            setOnDismissListener { if (shown === this) { shown = null; shownTip = null } }
            showAsDropDown(anchor)
        }
        shownTip = tip
    }

    /** Hides the tip shown now, if any. */
    fun hide() {
        shown?.dismiss()
        shown = null
        shownTip = null
    }
}
