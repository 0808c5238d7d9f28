package com.quavenor.menu.funds

import viewmodel.BaseViewModel

/** The funds screen of the menu: the user's balances and their transactions. */
class FundsViewModel : BaseViewModel() {

    /** How many operations of the balance's history to load, each time it is to be loaded again. */
    val balanceUpdates: io.reactivex.processors.PublishProcessor<Int> = io.reactivex.processors.PublishProcessor.create()

    /** The funds shown, as they are loaded. */
    val fundsData = androidx.lifecycle.MutableLiveData<funds.FundsData>()

    /** The funds as the screen shows them: the [balance] and a page of its [operations]. */
    data class FundsState(val balance: com.quavenor.core.data.mediators.MarginalBalanceData, val operations: List<*>)

    companion object {
        const val TAG = "FundsViewModel"

        /** This companion, as a static field for the Java callers that read `FundsViewModel.companion`. */
        @JvmField
        val companion: Companion = this
    }
}
