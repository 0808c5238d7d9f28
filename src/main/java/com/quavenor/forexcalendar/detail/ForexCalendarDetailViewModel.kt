package com.quavenor.forexcalendar.detail

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The details screen of one economic calendar event: its [header] and its [details] text, as last loaded. */
class ForexCalendarDetailViewModel : BaseViewModel() {

    /** The event's header; null until the event is loaded or when it has none. */
    val header = MutableLiveData<String?>()

    /** The event's details text; null until the event is loaded or when it has none. */
    val details = MutableLiveData<String?>()
}
