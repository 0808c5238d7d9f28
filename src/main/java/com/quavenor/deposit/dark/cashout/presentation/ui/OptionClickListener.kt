package com.quavenor.deposit.dark.cashout.presentation.ui

import android.view.View
import app.cashout.CashoutOptionItem

/** A tap on a cash-out option: [onItemClick] gets the [item]. */
class OptionClickListener(
    private val onItemClick: (Any) -> Unit,
    private val item: CashoutOptionItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onItemClick(item)
    }
}
