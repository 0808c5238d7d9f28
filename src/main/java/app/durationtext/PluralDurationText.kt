/*
 * Like DurationText, this lazily joins plural strings for positive days, hours and minutes, with
 * an ending when seconds is 0. Here a unit picks a different plural resource depending on whether
 * a smaller unit follows it, so the last printed unit can use its own wording.
 */
package app.durationtext

import android.content.res.Resources
import com.quavenor.core.LazyString

internal class PluralDurationText(
    days: Long,
    val hours: Long,
    minutes: Long,
    seconds: Long,
    hasCount: Boolean,
    count: Int,
) : LazyString {

    val days: Long = days
    val minutes: Long = minutes
    val seconds: Long = seconds
    val hasCount: Boolean = hasCount
    val count: Int = count

    override fun resolve(resources: Resources): CharSequence {
        val sb = StringBuilder()
        val d = days
        val h = hours
        val m = minutes
        if (d > 0) {
            sb.append(
                (if (h > 0 || m > 0) {
                    resources.getQuantityString(2131951617, d.toInt(), d)
                } else {
                    resources.getQuantityString(2131951618, d.toInt(), d)
                }) + " "
            )
        }
        if (h > 0) {
            // Hours follow the same rule but look only at minutes, since seconds are never
            // printed.
            if (m > 0) {
                sb.append(resources.getQuantityString(2131951619, h.toInt(), h) + " ")
            } else {
                sb.append(resources.getQuantityString(2131951620, h.toInt(), h) + " ")
            }
        }
        if (m > 0) {
            sb.append(resources.getQuantityString(2131951622, m.toInt(), m) + " ")
        }
        // Seconds only gate the ending, as in DurationText, but the resources differ.
        if (seconds == 0L) {
            if (hasCount) {
                sb.append(
                    resources.getQuantityString(2131951628, count, count)
                )
            } else {
                sb.append(resources.getString(2132084492))
            }
        }
        return sb.toString().trim()
    }
}
