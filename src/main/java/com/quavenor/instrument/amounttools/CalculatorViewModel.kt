package com.quavenor.instrument.amounttools

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the amount calculator: whether the instrument of the selected tab is an option. */
class CalculatorViewModel : BaseViewModel() {

    val isOptionLiveData = MutableLiveData<Boolean>()

    companion object {
        const val TAG = "CalculatorViewModel"
    }
}
