package com.quavenor.instrument.amounttools

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the amount calculator: whether the instrument of the selected tab is an option. */
class CalculatorViewModel : BaseViewModel() {

    val isOptionLiveData = MutableLiveData<Boolean>()

    /** A result of the calculator's sums, as its streams pass it on; none of its members is read. */
    interface CalculationResult

    companion object {
        const val TAG = "CalculatorViewModel"
    }
}
