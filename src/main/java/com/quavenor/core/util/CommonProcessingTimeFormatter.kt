/*
 * Turns a min/max processing-time pair into one localized string, choosing the phrase by which
 * ends are instant, missing or equal. The when branches are ordered so that each can assume the
 * earlier cases were ruled out. After the null checks both values are present, so the
 * requireNotNull calls below cannot fail. Single quantities go through formatQuantity, which picks
 * a plural resource by scale.
 */
package com.quavenor.core.util

import android.content.res.Resources
import com.quavenor.core.R
import com.quavenor.core.microservices.billing.response.deposit.TimeScale
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime

class CommonProcessingTimeFormatter : ProcessingTimeFormatter {

    override fun formatProcessingTime(resources: Resources, processingTime: CommonProcessingTime) = with(processingTime) {
        when {
            // Both ends being instant is matched before any value check, so it wins even when the
            // values are null.
            min.scale == TimeScale.INSTANT && max.scale == TimeScale.INSTANT -> resources.getString(R.string.instantly)
            // When neither value is known and the ends are not both instant, the result is an
            // empty string.
            min.value == null && max.value == null -> ""
            min.value == null && max.value != null -> resources.getString(R.string.to_colon, formatQuantity(resources, max.value!!, max.scale))
            min.value != null && max.value == null -> resources.getString(R.string.from_colon, formatQuantity(resources, min.value!!, min.scale))
            // Equal scale and value, e.g. 2 HOURS to 2 HOURS, prints a single quantity instead of
            // a range.
            min.scale == max.scale && min.value == max.value && min.value != null -> formatQuantity(
                resources,
                min.value!!,
                min.scale
            )

            // Same scale with different values: 1 DAYS to 3 DAYS fills from_x_y_colon with "1",
            // "3" and the days label, so the unit appears once.
            min.scale == max.scale -> {
                val firstProcessingTimeStringValue = requireNotNull(min.value).toString()
                val secondProcessingTimeStringValue = requireNotNull(max.value).toString()
                val processingTimeMeasurement = when (min.scale) {
                    TimeScale.MINUTES -> resources.getString(R.string.minutes)
                    TimeScale.HOURS -> resources.getString(R.string.hours)
                    TimeScale.DAYS -> resources.getString(R.string.days)
                    else -> {
                        // If this call returns, the unit text is left empty and formatting goes
                        // on.
                        Assert.fail("Illegal time scale value for this presenting ${min.scale}")
                        ""
                    }
                }
                resources.getString(
                    R.string.from_x_y_colon,
                    firstProcessingTimeStringValue,
                    secondProcessingTimeStringValue,
                    processingTimeMeasurement
                )
            }

            else -> {
                // Different scales: an instant minimum shows the instantly text, so INSTANT to 2
                // HOURS reads as a span between that text and the plural for 2 hours.
                val firstProcessingTimeValue = when {
                    min.scale == TimeScale.INSTANT -> resources.getString(R.string.instantly)
                    else -> formatQuantity(resources, requireNotNull(min.value), min.scale)
                }
                val secondProcessingTimeValue = formatQuantity(
                    resources,
                    requireNotNull(max.value),
                    max.scale
                )
                resources.getString(R.string.processing_time_between_values, firstProcessingTimeValue, secondProcessingTimeValue)
            }
        }
    }

    companion object {
        /**
         * The quantity is passed twice, once to pick the plural form and once as the format
         * argument. INSTANT or any other scale falls to the else branch and, if the fail call
         * returns, yields the bare number.
         */
        private fun formatQuantity(resources: Resources, quantity: Int, scale: TimeScale): String = when(scale) {
            TimeScale.MINUTES -> resources.getQuantityString(R.plurals.processing_minutes, quantity, quantity)
            TimeScale.HOURS -> resources.getQuantityString(R.plurals.processing_hours, quantity, quantity)
            TimeScale.DAYS -> resources.getQuantityString(R.plurals.processing_days, quantity, quantity)
            else -> run {
                Assert.fail("Unsupported time scale $scale")
                quantity.toString()
            }
        }
    }
}
