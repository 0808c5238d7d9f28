package com.quavenor.fragment.rightpanel.margin

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of [MarginRightPanelFragment]: the ticks panel (the day's high and low) and its
 * secondary copy, which adds the current value.
 */
class MarginRightPanelBinding(
    val root: LinearLayout,
    val ticksPanel: TicksPanel,
    val ticksPanelSecondary: TicksPanelSecondary,
) {
    class TicksPanel(val root: LinearLayout, val ticksHigh: TextView, val ticksLow: TextView)

    class TicksPanelSecondary(
        val root: LinearLayout,
        val ticksHighSecondary: TextView,
        val ticksLowSecondary: TextView,
        val ticksValue: TextView,
    )

    companion object {
        /** Builds the panel's views in [context]: the two ticks panels, one under the other. */
        @JvmStatic
        fun inflate(context: Context): MarginRightPanelBinding {
            val ticksPanel = TicksPanel(LinearLayout(context), TextView(context), TextView(context))
            ticksPanel.root.addView(ticksPanel.ticksHigh)
            ticksPanel.root.addView(ticksPanel.ticksLow)
            val secondary = TicksPanelSecondary(LinearLayout(context), TextView(context), TextView(context), TextView(context))
            secondary.root.addView(secondary.ticksHighSecondary)
            secondary.root.addView(secondary.ticksLowSecondary)
            secondary.root.addView(secondary.ticksValue)
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.addView(ticksPanel.root)
            root.addView(secondary.root)
            return MarginRightPanelBinding(root, ticksPanel, secondary)
        }
    }
}
