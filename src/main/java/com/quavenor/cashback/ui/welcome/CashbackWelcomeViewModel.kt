package com.quavenor.cashback.ui.welcome

import androidx.lifecycle.ViewModel

/** The model of the cashback welcome popup. */
class CashbackWelcomeViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackWelcomeViewModel"
    }
}
