package com.quavenor.deposit.dark.cashout.domain

import io.reactivex.Flowable

/** The currencies of the cashout screen and which one is chosen. */
interface CashoutCurrencyUseCase : ParcelableBundleReader {
    /** The currency state, again on each change. */
    fun observeCurrency(): Flowable<CurrencyState>

    /** The chosen currency of the cashout screen. */
    interface CurrencyState {
        val activeCurrency: Any?
    }
}
