package calendaritems

import com.quavenor.core.microservices.economiccalendar.response.CalendarEvent

/** The rows of the economic calendar's list: a day header, an event, or the placeholder of an empty list. */

/** The placeholder row shown when the calendar has no events. */
object CalendarEmptyItem

/** The header row of a day ([date], as the list shows it) above that day's events. */
data class CalendarDateItem(val date: String)

/** The row of one calendar [event]. */
data class CalendarEventItem(val event: CalendarEvent)

/** The calendar list: its [items], the [selectedEvent] (if any) and whether it [hasEvents] (false while the placeholder shows). */
data class CalendarListState(
    val items: List<Any>,
    val selectedEvent: CalendarEvent?,
    val hasEvents: Boolean,
)
