package calendar

import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.earningscalendar.EarningsCalendarViewModel

/**
 * An update of the calendar's state by a page of [events] loaded in [direction]; [kind] says which.
 * Kind 0 puts the page where it was loaded: above the events listed for [LoadingDirection.UP],
 * below them for [LoadingDirection.DOWN], and keeps the direction as the last one loaded.
 */
class CalendarFunction(
    @JvmField val kind: Int,
    @JvmField val direction: LoadingDirection,
    @JvmField val events: List<*>,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> {
            val current = state as EarningsCalendarViewModel.State
            val page = events as List<Any>
            current.copy(
                events = if (direction == LoadingDirection.UP) page + current.events else current.events + page,
                direction = direction,
            )
        }
        else -> throw IllegalArgumentException("Unknown calendar update $kind")
    }
}
