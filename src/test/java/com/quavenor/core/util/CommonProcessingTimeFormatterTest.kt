/*
 * Checks the text that CommonProcessingTimeFormatter builds from a minimum and a maximum bound,
 * each an optional number with a time scale. Every expected text is built from the app's own
 * string and plural resources, so the checks compare form rather than wording. The format helper
 * wraps both bounds in one CommonProcessingTime.
 */
package com.quavenor.core.util

import com.quavenor.core.R
import com.quavenor.core.microservices.billing.response.deposit.TimeScale
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTimeElem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The processing time that deposit and withdrawal methods show, one case a branch. */
@RunWith(RobolectricTestRunner::class)
class CommonProcessingTimeFormatterTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val formatter = CommonProcessingTimeFormatter()

    /**
     * A null number means that bound is missing.
     */
    private fun format(min: Int?, minScale: TimeScale, max: Int?, maxScale: TimeScale) =
        formatter.formatProcessingTime(
            resources,
            CommonProcessingTime(CommonProcessingTimeElem(min, minScale), CommonProcessingTimeElem(max, maxScale)),
        )

    /**
     * The hours plural for n, with n also filled in as its argument.
     */
    private fun hours(n: Int) = resources.getQuantityString(R.plurals.processing_hours, n, n)

    @Test
    fun boundsPickTheirForm() {
        // Both bounds missing on the instant scale gives the instant text.
        assertEquals(resources.getString(R.string.instantly), format(null, TimeScale.INSTANT, null, TimeScale.INSTANT))
        // Both bounds missing on the hours scale gives an empty text.
        assertEquals("", format(null, TimeScale.HOURS, null, TimeScale.HOURS))
        // Only a maximum gives the "to" form, and only a minimum the "from" form.
        assertEquals(resources.getString(R.string.to_colon, hours(3)), format(null, TimeScale.HOURS, 3, TimeScale.HOURS))
        assertEquals(resources.getString(R.string.from_colon, hours(1)), format(1, TimeScale.HOURS, null, TimeScale.HOURS))
    }

    @Test
    fun rangesCollapseOrJoin() {
        // Equal bounds collapse into one plural, 2 and 2 hours giving the hours plural for 2.
        assertEquals(hours(2), format(2, TimeScale.HOURS, 2, TimeScale.HOURS))
        // Different numbers on the same scale give one range, the numbers as strings followed by
        // the unit name.
        assertEquals(
            resources.getString(R.string.from_x_y_colon, "1", "3", resources.getString(R.string.hours)),
            format(1, TimeScale.HOURS, 3, TimeScale.HOURS),
        )
        // Different scales give the between form; the minimum 0 on the instant scale shows as the
        // instant text, and 2 days as the days plural.
        assertEquals(
            resources.getString(
                R.string.processing_time_between_values,
                resources.getString(R.string.instantly),
                resources.getQuantityString(R.plurals.processing_days, 2, 2),
            ),
            format(0, TimeScale.INSTANT, 2, TimeScale.DAYS),
        )
    }
}
