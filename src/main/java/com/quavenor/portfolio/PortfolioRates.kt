package com.quavenor.portfolio

import io.reactivex.Flowable
import source.SourceProvider

/** The exchange rates of the positions' currencies to the account's, by currency name. */
object PortfolioRates {

    /** The rates of the account in use, again on each change. */
    @JvmStatic
    fun observeRates(): Flowable<Map<String, Double>> =
        SourceProvider.observeSource().switchMap { it.observeRates() }
}
