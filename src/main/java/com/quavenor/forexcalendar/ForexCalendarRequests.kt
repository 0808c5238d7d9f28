package com.quavenor.forexcalendar

import com.quavenor.core.microservices.economiccalendar.response.CalendarEventResult
import io.reactivex.Single

/** The economic calendar's request to the server. */
interface ForexCalendarRequests {
    /** Up to [count] events from [offset] on; of the asset [assetId], or of all assets when null. */
    fun getEvents(assetId: Int?, offset: Int, count: Int): Single<CalendarEventResult>
}
