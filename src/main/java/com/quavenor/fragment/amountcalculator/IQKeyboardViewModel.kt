package com.quavenor.fragment.amountcalculator

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.risks.response.Exposure
import viewmodel.BaseViewModel

/**
 * The model of the amount keyboard: the data it shows ([keyboardData], null while none is loaded)
 * and the [exposure] of the deal being typed.
 */
class IQKeyboardViewModel : BaseViewModel() {

    val keyboardData = MutableLiveData<Any?>()

    val exposure = MutableLiveData<Exposure?>()

    companion object {
        /** The log tag of the amount keyboard. */
        const val TAG = "IQKeyboardViewModel"
    }
}
