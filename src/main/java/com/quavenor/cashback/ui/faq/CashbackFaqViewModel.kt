package com.quavenor.cashback.ui.faq

import androidx.lifecycle.ViewModel

/** The model of the cashback FAQ screen. */
class CashbackFaqViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackFaqViewModel"
    }
}
