/*
 * Gives the navigation entry that opens the cashback indicator's tooltip dialog, built from the
 * dialog's class with no arguments bundle.
 */
package com.quavenor.cashback.ui.indicator_tooltip

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Explains the cashback indicator. */
class CashbackIndicatorTooltipDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(CashbackIndicatorTooltipDialog::class.java)
        }
    }
}
