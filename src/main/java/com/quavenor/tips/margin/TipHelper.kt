package com.quavenor.tips.margin

import android.view.View
import com.quavenor.TooltipHelper

/**
 * Shows a [Tip] in a bubble by the view it explains, one at a time; the anchor is marked selected
 * while its tip shows.
 */
class TipHelper {
    private val tooltips = TooltipHelper(TooltipHelper.OnInfoListener.ANCHOR_SELECTOR)

    /**
     * Shows [tip] by [anchor], over the anchor's window; [position] is the place of the bubble, as
     * the index of a [TooltipHelper.Position] (1 below the anchor, 4 below it on the left).
     */
    fun showTip(anchor: View, position: Int, tip: Tip) {
        val text = anchor.context.getString(tip.textRes)
        tooltips.show(anchor.rootView, anchor, text, TooltipHelper.Position.values()[position])
    }

    /** Hides the tip that shows, if any. */
    fun hide() = tooltips.hide()
}
