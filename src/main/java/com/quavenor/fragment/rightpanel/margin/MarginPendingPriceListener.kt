package com.quavenor.fragment.rightpanel.margin

/** Hears the price of a pending order chosen in the margin right panel (null: none). */
fun interface MarginPendingPriceListener {
    fun onPendingPrice(price: Double?)
}
