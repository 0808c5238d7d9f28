/*
 * Turns a millisecond duration into a short label of whole minutes and leftover seconds, with the
 * unit words taken from resource strings and lowercased.
 */
package app.blitz

import app.lambda.DecimalConstants
import app.di.ResourceProvider
import com.quavenor.R
import com.quavenor.instrument.expirations.blitz.BlitzExpirationViewModel
import java.util.concurrent.TimeUnit

object BlitzDurationFormatter {
    const val TAG = "BlitzDurationFormatter"

    val viewModelName: String = DecimalConstants.nameOf(BlitzExpirationViewModel::class)

    @JvmStatic
    fun formatDuration(resourcer: ResourceProvider, duration: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        // Seconds are the remainder after whole minutes, and sub-second milliseconds are dropped.
        // For example, 90500 ms gives minutes 1 and seconds 90 - 60 = 30.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes)

        val secondsString = "$seconds ${resourcer.getString(R.string.common_second_title_short).lowercase()}"
        val minutesString = "$minutes ${resourcer.getString(R.string.common_minute_title_short).lowercase()}"

        // 45000 ms yields only the seconds part, 120000 ms only the minutes part, and 90000 ms
        // both parts joined by a space. A zero duration yields the seconds part with 0.
        return if (minutes == 0L) {
            secondsString
        } else {
            if (seconds == 0L) {
                minutesString
            } else {
                "$minutesString ${secondsString}"
            }
        }
    }
}
