package com.quavenor.alerts.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The list of the user's price alerts; its errors are logged under [TAG]. */
class AlertsListViewModel : ViewModel() {

    /** The alerts shown, as last loaded. */
    val alerts = MutableLiveData<List<Any?>>()

    /** The id of the alert whose row is expanded; -1 while none is. */
    var selectedId: Long = -1L

    /** Where the list's changes to the alerts go. */
    val repository = AlertsListRepository()

    /** Told the alert picked, when the list was opened to pick one; null otherwise. */
    var interactor: AlertSelectionInteractor? = null

    companion object {
        val TAG: String = AlertsListViewModel::class.java.simpleName
    }
}
