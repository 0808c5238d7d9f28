package com.quavenor.cashback.ui.faq

import androidx.lifecycle.ViewModel

/** The model of the list of cashback FAQ items. */
class CashbackFaqListViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackFaqListViewModel"
    }
}
