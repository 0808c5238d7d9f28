package com.quavenor.instrument.nonexpirable

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import deals.DealLimitsSnapshot
import viewmodel.BaseViewModel

/** The model of the non-expirable (CFD, forex, crypto) deal panel, one per instrument screen. */
class NonExpirableViewModel : BaseViewModel() {

    /**
     * What the panel shows: the bid and ask texts, the expiration (null for none), the limits of
     * the deal's amount on [balanceData], and what the user picked ([selection], null until then).
     */
    data class State(
        val bidText: String = "",
        val askText: String = "",
        val expiration: Double? = null,
        val amountLimits: DealLimitsSnapshot? = null,
        val balanceData: BalanceData? = null,
        val selection: Any? = null,
        /** The restriction of the identity check that keeps the user from trading; empty when none does. */
        val kycRestriction: com.quavenor.core.util.Optional<KycRestriction> = com.quavenor.core.util.Optional(null),
    ) {
        /** The empty state, before anything is known; [version] is the state's format (0). */
        constructor(version: Int) : this()
    }

    /** What the panel shows: the same as [State]. */
    typealias Data = State

    /** The asset the panel shows; null until one is bound. */
    var asset: com.quavenor.core.microservices.trading.response.asset.Asset? = null

    /** The subscription that feeds the panel's state, kept so the next asset can cancel it. */
    var subscription: io.reactivex.internal.subscribers.LambdaSubscriber<*>? = null

    /** The state shown last; kept across assets, so a new asset starts from it. */
    val lastState = java.util.concurrent.atomic.AtomicReference<State?>()

    /** Changes the user makes to the state (a function of it), such as a picked direction. */
    val updates: io.reactivex.processors.PublishProcessor<Any> = io.reactivex.processors.PublishProcessor.create()

    /** What the panel shows: the same as [State]. */
    typealias ViewState = State

    companion object {
        /** The log tag of the non-expirable deal panel. */
        const val TAG = "NonExpirableViewModel"

        /** The screen's model, kept in the fragment's store. */
        fun get(fragment: InstrumentFragment): NonExpirableViewModel =
            ViewModelProvider(fragment).get(NonExpirableViewModel::class.java)
    }
}
