/*
 * Models a processing time as an optional count plus a time scale, and orders such times by
 * converting each to milliseconds. As a data class, its equality and hashing come from both
 * fields. UNKNOWN and INSTANT are shared presets with no count.
 */
package com.quavenor.core.microservices.billing.response.deposit

import android.os.Parcelable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class ProcessingTime(
    @b_2("value")
    val value: Int? = null,
    @b_2("time_scale")
    val timeScale: TimeScale = TimeScale.UNKNOWN
) : Parcelable, Comparable<ProcessingTime> {

    override fun compareTo(other: ProcessingTime): Int {
        return when {
            // Equal values are settled first, so each preset compares as 0 with itself even though
            // it has no count.
            this == other -> 0
            // A missing count on this side gives -1 before the other side is checked, so a
            // count-less time sorts before any counted one.
            value == null -> -1
            other.value == null -> 1
            else -> toDurationValue(value, timeScale).compareTo(toDurationValue(other.value, other.timeScale))
        }
    }

    companion object {
        val UNKNOWN = ProcessingTime(null, TimeScale.UNKNOWN)
        val INSTANT = ProcessingTime(null, TimeScale.INSTANT)

        /**
         * For example, 2 HOURS gives 7,200,000 and 90 MINUTES gives 5,400,000, so 2 hours sorts
         * later. UNKNOWN maps to Long.MAX_VALUE, which puts it after every counted time, and
         * INSTANT maps to 0 whatever its count.
         */
        private fun toDurationValue(value: Int, scale: TimeScale): Long {
            return when (scale) {
                TimeScale.INSTANT -> 0L
                TimeScale.UNKNOWN -> Long.MAX_VALUE
                TimeScale.MINUTES -> value.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                TimeScale.HOURS -> value.toDuration(DurationUnit.HOURS).inWholeMilliseconds
                TimeScale.DAYS -> value.toDuration(DurationUnit.DAYS).inWholeMilliseconds
            }
        }
    }
}
