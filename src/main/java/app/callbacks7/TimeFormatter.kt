/*
 * Turns a start time and an expiry time in milliseconds into a count-and-unit label, or into the
 * never string when no expiry is set.
 */
package app.callbacks7

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object TimeFormatter {

    @JvmStatic
    fun formatDuration(resources: Resources, startTime: Long, expiredTime: Long): String =
        if (expiredTime <= 0) {
            resources.getString(R.string.never)
        } else {
            // Integer division truncates: a span of 5400000 gives 90, 1 and 0, so the second
            // label branch wins.
            val duration = (expiredTime - startTime) / 60000
            val duration1 = duration / 60
            val duration2 = duration1 / 60

            // Spans under an hour use minutes; an expiry before the start gives a negative count,
            // so -120000 becomes -2.
            when {
                duration2 > 0 -> "$duration2:${resources.getString(R.string.day_v2)}"
                duration1 > 0 -> "$duration1:${resources.getString(R.string.hour_v2)}"
                else -> "$duration:${resources.getString(R.string.minute)}"
            }
        }
}
