package com.quavenor.earningscalendar

import com.quavenor.core.marketanalysis.LoadingDirection
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/** The earnings calendar: the companies' coming earnings reports. */
class EarningsCalendarViewModel : BaseViewModel() {
    /** What the calendar shows: its [events], in date order. */
    data class State(val events: List<Any> = emptyList())

    /**
     * A page of events asked for: those of [date] (null: from the first date shown), the next
     * ones in [direction], from the [offset]-th on.
     */
    data class PageRequest(val date: Int?, val direction: LoadingDirection, val offset: Int)

    /** The pages asked for, in the order asked, for the loader of the calendar to fetch. */
    val pageRequests: PublishProcessor<PageRequest> = PublishProcessor.create()

    /** Asks for the page of events of [date] in [direction] from [offset]; see [PageRequest]. */
    fun loadEvents(date: Int?, direction: LoadingDirection, offset: Int) {
        pageRequests.onNext(PageRequest(date, direction, offset))
    }
}
