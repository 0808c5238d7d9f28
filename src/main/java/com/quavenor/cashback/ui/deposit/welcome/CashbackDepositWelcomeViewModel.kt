package com.quavenor.cashback.ui.deposit.welcome

import androidx.lifecycle.ViewModel

/** The model of the welcome page of the cashback deposit flow. */
class CashbackDepositWelcomeViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackDepositWelcomeViewModel"
    }
}
