package grouping

import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** Decides whether two chat messages are close enough in time to share one bubble group. */
class TimeGroupingHelper(private val windowMillis: Long = TimeUnit.MINUTES.toMillis(1)) {

    /** Times are in milliseconds; two times group when they are less than the window apart. */
    fun isSameTimeGroup(time: Long, other: Long): Boolean = abs(time - other) < windowMillis
}
