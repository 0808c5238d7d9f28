package com.quavenor.portfolio.hor.margin

import com.quavenor.dialog.confirmsell.ConfirmSellDialog

/** The tabs of the margin portfolio: open positions and pending orders. */
enum class MarginTab {
    OPEN,
    PENDING;

    companion object {
        /** The tab a deal of [type] is listed on: a position on [OPEN], an order on [PENDING]. */
        @JvmStatic
        fun from(type: ConfirmSellDialog.Type): MarginTab = when (type) {
            ConfirmSellDialog.Type.POSITION -> OPEN
            ConfirmSellDialog.Type.ORDER -> PENDING
        }
    }
}
