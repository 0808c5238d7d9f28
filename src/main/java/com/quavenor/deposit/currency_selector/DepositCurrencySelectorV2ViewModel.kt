package com.quavenor.deposit.currency_selector

import viewmodel.BaseViewModel

/** The model of the screen where the user picks the currency to pay a cashbox item in. */
class DepositCurrencySelectorV2ViewModel : BaseViewModel() {

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "DepositCurrencySelectorV2ViewModel"
    }
}
