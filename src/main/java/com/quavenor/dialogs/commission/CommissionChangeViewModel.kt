package com.quavenor.dialogs.commission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The model of the commission change dialog: the [commissionChanges] that it lists. */
class CommissionChangeViewModel : ViewModel() {

    /** The latest list of commission changes. */
    val commissionChanges = MutableLiveData<List<*>>()

    companion object {
        /** The log tag of the commission change dialog. */
        const val TAG = "CommissionChangeViewModel"
    }
}
