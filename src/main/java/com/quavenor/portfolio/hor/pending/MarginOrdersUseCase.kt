package com.quavenor.portfolio.hor.pending

import androidx.lifecycle.MutableLiveData

/**
 * The pending margin orders of the portfolio panel: [orders] is what it shows, as last posted:
 * the list of orders, or their whole [app.orders.OrdersState].
 */
class MarginOrdersUseCase {

    val orders = MutableLiveData<Any?>()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "MarginOrdersUseCase"
    }
}
