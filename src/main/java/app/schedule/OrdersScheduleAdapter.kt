package app.schedule

import androidx.recyclerview.widget.RecyclerView

/** The adapter of the orders' schedule list: the list it is shown in and the schedule it shows. */
interface OrdersScheduleAdapter {
    /** The list that shows [schedule]. */
    val recyclerView: RecyclerView

    /** The schedule shown now. */
    val schedule: Schedule

    /** The schedule's entries, in the order the list shows them. */
    interface Schedule {
        val items: List<Any?>
    }
}
