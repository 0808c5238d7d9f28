package com.quavenor.instrument.confirmation.forex

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the leverage picker of a deal: the leverages the instrument offers. */
class LeverageSelectionViewModel : BaseViewModel() {
    /** The leverages to pick from, as they load. */
    val leverages = MutableLiveData<List<Int>>()

    companion object {
        const val TAG = "LeverageSelectionViewModel"
    }
}
