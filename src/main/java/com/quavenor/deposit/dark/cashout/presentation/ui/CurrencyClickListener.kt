package com.quavenor.deposit.dark.cashout.presentation.ui

import android.view.View
import app.cashout.CashoutCurrencyItem
import com.quavenor.TooltipHelper

/**
 * A tap on a currency of the cash-out currency list, which shows in a tooltip: the tooltip closes
 * and [onItemClick] gets the [item].
 */
class CurrencyClickListener(
    private val onItemClick: (Any) -> Unit,
    private val item: CashoutCurrencyItem,
    private val tooltipHelper: TooltipHelper,
) : View.OnClickListener {
    override fun onClick(v: View) {
        tooltipHelper.hide()
        onItemClick(item)
    }
}
