package com.quavenor.cashback.ui.asset_selector

import androidx.lifecycle.ViewModel

/** The model of the cashback label on the asset selector. */
class CashbackAssetSelectorViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackAssetSelectorViewModel"
    }
}
