package com.quavenor.option_pending_orders.settings.ui.min_profit

/** The minimum-profit input of a pending option order's settings. */
class MinProfitInput {

    companion object {
        const val TAG = "MinProfitInput"
    }
}
