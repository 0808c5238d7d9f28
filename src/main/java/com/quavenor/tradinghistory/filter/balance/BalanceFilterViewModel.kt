package com.quavenor.tradinghistory.filter.balance

/** The trading history's balance filter model, under the name its bindings import: [historyfilter.BalanceFilterViewModel]. */
typealias BalanceFilterViewModel = historyfilter.BalanceFilterViewModel
