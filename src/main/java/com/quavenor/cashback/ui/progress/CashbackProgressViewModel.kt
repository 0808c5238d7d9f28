package com.quavenor.cashback.ui.progress

import androidx.lifecycle.ViewModel

/** The model of the cashback progress popup. */
class CashbackProgressViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackProgressViewModel"
    }
}
