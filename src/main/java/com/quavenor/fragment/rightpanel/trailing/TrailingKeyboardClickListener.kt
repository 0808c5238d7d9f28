/*
 * A click handler with no debounce delay, whose variant picks the action and how target is cast.
 * Variant 0 opens the keyboard dialog through the shared dialog router and records an analytics
 * value event. Variant 1 selects the balance menu's primary balance and publishes type 1. Any
 * other value passes the click to a ClickHandler.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import app.lambda.DebouncedClickListener
import clicks.ClickHandler
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import keyboard.KeyboardDialogs

// variant picks which action is run for target
class TrailingKeyboardClickListener(val target: Any, val variant: Int) : DebouncedClickListener(0L) {
    override fun onDebouncedClick(v: View) {
        when (variant) {
            0 -> {
                val trailingPanelHelper = target as TrailingPanelHelper
                val router = IDialogRouter.Companion.getInstance()
                // The dialog is shown on the delegate's parent, using the router instance from the
                // companion object.
                KeyboardDialogs.show(router, trailingPanelHelper.delegate.parent)
                trailingPanelHelper.analytics.tracker.trackValueEvent(1.0, "deal-keyboard_keyboard")
            }
            1 -> {
                val model = (target as VerBalancesMenuFragment).getViewModel()
                val value = model.state.value
                // If there is no state yet, or no primary item, the selection is skipped.
                if (value != null) {
                    val item = value.primaryItem
                    if (item != null) {
                        model.selectBalance(item.kind, item.balanceId)
                    }
                }
                // Type 1 is published even when no balance was selected above.
                model.typeSelection.publish(1)
            }
            else -> (target as ClickHandler).handleClick(v)
        }
    }
}
