package com.quavenor.portfolio.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the lists of a [MicroPortfolioFragment]. Amounts are shown in the balance's currency, so a
 * balance change redraws every list.
 */
class MicroPortfolioDelegate(val fragment: MicroPortfolioFragment) {

    val adapters = ArrayList<RecyclerView.Adapter<*>>()

    fun host(): MicroPortfolioFragment = fragment

    fun onBalanceChanged() {
        for (adapter in adapters) {
            adapter.notifyDataSetChanged()
        }
    }
}
