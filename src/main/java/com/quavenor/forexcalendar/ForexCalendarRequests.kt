package com.quavenor.forexcalendar

import com.quavenor.core.CoreServices
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventResult
import io.reactivex.Single

/** The economic calendar's request to the server. */
interface ForexCalendarRequests {
    /** Up to [count] events from [offset] on, in [direction]; of the asset [assetId], or of all assets when null. */
    fun getEvents(assetId: Int?, offset: Int, count: Int, direction: LoadingDirection = LoadingDirection.DOWN): Single<CalendarEventResult>
}

/** The economic calendar's events asked of the server over the socket ("get-calendar-events"). */
object ServerForexCalendarRequests : ForexCalendarRequests {
    override fun getEvents(assetId: Int?, offset: Int, count: Int, direction: LoadingDirection): Single<CalendarEventResult> =
        CoreServices.requests().create(CalendarEventResult::class.java, "get-calendar-events")
            .param(assetId, "active_id").param(offset, "offset").param(count, "count").param(direction.name.lowercase(), "direction").exec()
}
