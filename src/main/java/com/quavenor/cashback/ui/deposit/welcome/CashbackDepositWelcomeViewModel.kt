package com.quavenor.cashback.ui.deposit.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cashback.welcome.WelcomeContent

/** The model of the welcome page of the cashback deposit flow. */
class CashbackDepositWelcomeViewModel : ViewModel() {

    /** The page's texts, set once the cashback offer is known. */
    val content = MutableLiveData<WelcomeContent>()

    companion object {
        const val TAG = "CashbackDepositWelcomeViewModel"
    }
}
