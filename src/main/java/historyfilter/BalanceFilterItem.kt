package historyfilter

/** A balance in the history's balance filter list: the filter adapter's item under the name its users here import. */
typealias BalanceFilterItem = app.bindings.BalanceFilterAdapterItem
