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
    )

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
