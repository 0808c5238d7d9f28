/*
 * Lazily turns a duration split into days, hours, minutes and seconds into text once Resources are
 * available, joining a plural string for each positive unit and then an optional ending.
 */
package app.durationtext

import android.content.res.Resources
import com.quavenor.core.LazyString

internal class DurationText(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
    val hasCount: Boolean,
    val count: Int,
) : LazyString {

    override fun resolve(resources: Resources): CharSequence {
        val sb = StringBuilder()
        if (days > 0) {
            sb.append(resources.getQuantityString(2131951617, days.toInt(), days))
                .append(" ")
        }
        if (hours > 0) {
            sb.append(resources.getQuantityString(2131951619, hours.toInt(), hours))
                .append(" ")
        }
        if (minutes > 0) {
            sb.append(resources.getQuantityString(2131951621, minutes.toInt(), minutes))
                .append(" ")
        }
        // Seconds are never printed. They only decide whether an ending is added: when seconds is
        // 0, either the count plural or the fixed string is appended, and for seconds=5 nothing is
        // appended.
        if (seconds == 0L) {
            if (hasCount) {
                sb.append(resources.getQuantityString(2131951627, count, count))
            } else {
                sb.append(resources.getString(2132084491))
            }
        }
        // Trim removes the space left after the last unit.
        return sb.toString().trim()
    }
}
