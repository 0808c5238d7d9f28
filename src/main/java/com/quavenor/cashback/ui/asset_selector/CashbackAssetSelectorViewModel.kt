package com.quavenor.cashback.ui.asset_selector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The model of the cashback label on the asset selector. */
class CashbackAssetSelectorViewModel : ViewModel() {
    /** Whether cashback can be had on the assets shown, so the label shows. */
    val cashbackAvailable = MutableLiveData<Boolean>()

    /** Where the label's events are sent. */
    val analytics = com.quavenor.core.CoreServices.analytics()

    companion object {
        const val TAG = "CashbackAssetSelectorViewModel"
    }
}
