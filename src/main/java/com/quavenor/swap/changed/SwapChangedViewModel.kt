package com.quavenor.swap.changed

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the dialog that tells that swaps have changed: the rows it lists. */
class SwapChangedViewModel : BaseViewModel() {
    /** The changed swaps' rows, posted once they are built. */
    val items = MutableLiveData<List<Any?>>()

    companion object {
        /** Names this view model in the log. */
        const val TAG = "SwapChangedViewModel"
    }
}
