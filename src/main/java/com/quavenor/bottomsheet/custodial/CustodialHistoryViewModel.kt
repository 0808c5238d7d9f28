package com.quavenor.bottomsheet.custodial

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the custodial history sheet: the rows of the history that was loaded. */
class CustodialHistoryViewModel : BaseViewModel() {
    /** The history rows, posted from the loading thread. */
    val history = MutableLiveData<List<*>>()

    companion object
}
