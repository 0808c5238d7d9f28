package com.quavenor.deposit.dark.cashout.presentation.ui

import android.view.View
import app.cashout.CashoutMethodItem

/** A tap on a cash-out method: [onItemClick] gets the [item]. */
class MethodClickListener(
    private val onItemClick: (Any) -> Unit,
    private val item: CashoutMethodItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onItemClick(item)
    }
}
