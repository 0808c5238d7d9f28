/*
 * A click handler with no debounce delay, whose variant picks the action and the type of target.
 * Variant 0 lowers the helper delegate's level by one and logs a minus event. Variant 1 forwards a
 * tip-row click. Variant 2 selects the secondary balance and publishes type 4. Any other value
 * passes the click to a ClickHandler.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import app.lambda.DebouncedClickListener
import clicks.ClickHandler
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import tiplist.TipItem
import tiplist.TipViewHolder

// variant picks which action is run for target
class TrailingMinusClickListener(val target: Any, val variant: Int) : DebouncedClickListener(0L) {
    override fun onDebouncedClick(v: View) {
        when (variant) {
            0 -> {
                val trailingPanelHelper = target as TrailingPanelHelper
                // No bound is checked here; for example, level 3 requests level 2 and level 0
                // requests -1.
                trailingPanelHelper.delegate.updateLevel(trailingPanelHelper.delegate.level - 1)
                trailingPanelHelper.analytics.tracker.trackEvent("lanterel_deal-minus")
            }
            1 -> {
                val holder = target as TipViewHolder
                // Nothing happens when the holder has no bound item or the item has no tip.
                val item = holder.getBoundItem() as TipItem?
                if (item != null) {
                    val tip = item.tip
                    if (tip != null) {
                        val icon = holder.binding.infoIcon
                        // The callback gets the info icon view and the tip together as a Pair.
                        holder.onTipClick.invoke(Pair(icon, tip))
                    }
                }
            }
            2 -> {
                val model = (target as VerBalancesMenuFragment).getViewModel()
                val value = model.state.value
                if (value != null) {
                    val item = value.secondaryItem
                    if (item != null) {
                        model.selectBalance(item.kind, item.balanceId)
                    }
                }
                // Type 4 is published even when no secondary item was selected.
                model.typeSelection.publish(4)
            }
            else -> (target as ClickHandler).handleClick(v)
        }
    }
}
