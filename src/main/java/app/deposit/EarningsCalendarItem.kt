/*
 * Wraps a calendar event and its optional asset display data as a list row, using the event id as
 * text for the row id.
 */
package app.deposit

import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.microservices.earningscalendar.response.EarningCalendarEvent

data class EarningsCalendarItem(

    val calendarEvent: EarningCalendarEvent,

    val assetDisplayData: AssetDisplayData?

) : EarningsItem(calendarEvent.eventId.toString())
