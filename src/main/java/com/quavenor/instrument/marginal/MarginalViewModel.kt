package com.quavenor.instrument.marginal

import databinding.MarginalHeaderBinding
import databinding.MarginalPricesBinding
import viewmodel.BaseViewModel

/** The model of the margin trading panel; its buy actions log under [TAG]. */
class MarginalViewModel : BaseViewModel() {

    /** The panel's price views and its details header, while the panel's view is there. */
    var pricesBinding: MarginalPricesBinding? = null
    var headerBinding: MarginalHeaderBinding? = null

    /** Whether the prices are shown at all. */
    var showPrices: Boolean = true

    /** The last quote update of the panel, kept at once when it arrives (before its observers get it). */
    val latestQuote = java.util.concurrent.atomic.AtomicReference<app.marginal.trade.MarginalQuoteUpdate?>()

    companion object {
        const val TAG = "MarginalViewModel"
    }
}
