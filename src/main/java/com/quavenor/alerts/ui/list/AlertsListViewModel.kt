package com.quavenor.alerts.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The list of the user's price alerts; its errors are logged under [TAG]. */
class AlertsListViewModel : ViewModel() {

    /** The alerts shown, as last loaded. */
    val alerts = MutableLiveData<List<Any?>>()

    companion object {
        val TAG: String = AlertsListViewModel::class.java.simpleName
    }
}
