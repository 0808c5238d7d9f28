package time

import org.threeten.bp.Duration

object DurationExtensions {
    /** Whether [duration] is longer than zero. */
    @JvmStatic
    fun isPositive(duration: Duration): Boolean = !duration.isNegative && !duration.isZero
}
