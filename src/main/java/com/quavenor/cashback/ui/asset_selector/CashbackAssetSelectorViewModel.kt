package com.quavenor.cashback.ui.asset_selector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The model of the cashback label on the asset selector. */
class CashbackAssetSelectorViewModel : ViewModel() {
    /** Whether cashback can be had on the assets shown, so the label shows. */
    val cashbackAvailable = MutableLiveData<Boolean>()

    /** Where the label's events are sent. */
    val analytics = com.quavenor.core.CoreServices.analytics()

    /** The account's restriction on cashback: while it is active, no cashback is offered. */
    val restrictions = Restrictions()

    /** Whether the account may not have cashback: a regulated account gets no bonuses, cashback among them. */
    class Restrictions {
        fun isActive(): Boolean = app.regulation.RegionRestrictions.isRestricted()
    }

    companion object {
        const val TAG = "CashbackAssetSelectorViewModel"
    }
}
