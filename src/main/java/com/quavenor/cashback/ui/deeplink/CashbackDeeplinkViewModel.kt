package com.quavenor.cashback.ui.deeplink

import androidx.lifecycle.ViewModel

/** The model behind a cashback deep link: it reads the cashback and opens the matching screen. */
class CashbackDeeplinkViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackDeeplinkViewModel"
    }
}
