package com.quavenor.bottomsheet.custodial

import androidx.lifecycle.MutableLiveData
import java.text.DateFormat
import viewmodel.BaseViewModel

/** The view model of the custodial history sheet: the rows of the history that was loaded. */
class CustodialHistoryViewModel : BaseViewModel() {
    /** The history rows, posted from the loading thread. */
    val history = MutableLiveData<List<*>>()

    /** How the date of a charge is shown in a row. */
    val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    /** The sum of the charges, formatted; posted from the loading thread. */
    val totalAmount = MutableLiveData<String>()

    companion object
}
