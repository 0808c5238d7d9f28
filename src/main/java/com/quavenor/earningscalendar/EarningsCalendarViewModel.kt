package com.quavenor.earningscalendar

import viewmodel.BaseViewModel

/** The earnings calendar: the companies' coming earnings reports. */
class EarningsCalendarViewModel : BaseViewModel() {
    /** What the calendar shows: its [events], in date order. */
    data class State(val events: List<Any> = emptyList())
}
