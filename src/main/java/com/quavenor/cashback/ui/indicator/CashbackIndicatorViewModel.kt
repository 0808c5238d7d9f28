package com.quavenor.cashback.ui.indicator

import androidx.lifecycle.ViewModel

/** The model of the cashback indicator in the trade room. */
class CashbackIndicatorViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackIndicatorViewModel"
    }
}
