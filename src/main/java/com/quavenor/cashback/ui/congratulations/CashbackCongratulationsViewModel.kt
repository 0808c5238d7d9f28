package com.quavenor.cashback.ui.congratulations

import androidx.lifecycle.ViewModel

/** The model of the screen that congratulates on a cashback paid. */
class CashbackCongratulationsViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackCongratulationsViewModel"
    }
}
