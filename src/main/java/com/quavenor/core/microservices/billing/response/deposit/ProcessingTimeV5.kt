/*
 * Pairs a minimum and a maximum ProcessingTime, both defaulting to UNKNOWN, and converts the pair
 * into the shared CommonProcessingTime adapter type. Equality and hashing cover both bounds
 * through ProcessingTime's data-class equality.
 */
package com.quavenor.core.microservices.billing.response.deposit

import android.os.Parcelable
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTimeElem
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
class ProcessingTimeV5(
    @b_2("min")
    val min: ProcessingTime = ProcessingTime.UNKNOWN,
    @b_2("max")
    val max: ProcessingTime = ProcessingTime.UNKNOWN
) : Parcelable {

    /**
     * Copies each bound's count and scale unchanged into a CommonProcessingTimeElem, min first and
     * then max, so a null count stays null.
     */
    fun toCommonProcessingTime() = CommonProcessingTime(
        CommonProcessingTimeElem(min.value, min.timeScale),
        CommonProcessingTimeElem(max.value, max.timeScale)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProcessingTimeV5) return false

        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        return result
    }

    override fun toString() = "ProcessingTimeV5(min=$min, max=$max)"

    companion object {
        /**
         * Presets in which both bounds are unknown, or both are instant.
         */
        val PROCESSING_UNKNOWN = ProcessingTimeV5(ProcessingTime.UNKNOWN, ProcessingTime.UNKNOWN)
        val PROCESSING_INSTANT = ProcessingTimeV5(ProcessingTime.INSTANT, ProcessingTime.INSTANT)
    }
}
