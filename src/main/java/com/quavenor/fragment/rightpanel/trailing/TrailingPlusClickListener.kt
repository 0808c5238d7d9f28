/*
 * A click handler with no debounce delay, whose variant picks the action and the type of target.
 * Variant 0 raises the helper delegate's level by one and logs a plus event. Variant 1 shows the
 * bonus-included tip on a VerBalancesMenuFragment. Any other value passes the click to a
 * ClickHandler.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import app.lambda.DebouncedClickListener
import clicks.ClickHandler
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.tips.margin.Tip

// variant picks which action is run for target
class TrailingPlusClickListener(val target: Any, val variant: Int) : DebouncedClickListener(0L) {
    override fun onDebouncedClick(v: View) {
        when (variant) {
            0 -> {
                val trailingPanelHelper = target as TrailingPanelHelper
                // No upper bound is checked here; for example, level 3 requests level 4.
                trailingPanelHelper.delegate.updateLevel(trailingPanelHelper.delegate.level + 1)
                trailingPanelHelper.analytics.tracker.trackEvent("lanterel_deal-plus")
            }
            1 -> (target as VerBalancesMenuFragment).tipHelper.showTip(v, 1, Tip.BONUS_INCLUDED)
            else -> (target as ClickHandler).handleClick(v)
        }
    }
}
