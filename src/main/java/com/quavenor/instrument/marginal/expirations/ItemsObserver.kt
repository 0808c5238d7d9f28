package com.quavenor.instrument.marginal.expirations

import recycler.AdapterItem
import recycler.DelegatesAdapter

/** Shows each new list of the chooser's rows in [adapter]. */
class ItemsObserver(private val adapter: DelegatesAdapter<AdapterItem>) : (List<AdapterItem>) -> Unit {
    override fun invoke(items: List<AdapterItem>) {
        adapter.setItems(items)
    }
}
