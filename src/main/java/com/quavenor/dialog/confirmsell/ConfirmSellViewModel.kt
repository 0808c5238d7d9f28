package com.quavenor.dialog.confirmsell

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of [ConfirmSellDialog]: [q] is the question the dialog asks, as it is worked out. */
class ConfirmSellViewModel : BaseViewModel() {

    val q = MutableLiveData<CharSequence>()

    companion object {
        const val TAG = "ConfirmSellViewModel"
    }
}
