/*
 * Describes an amount range with a minimum, a maximum and a count of minor units. It is parcelable
 * for passing between Android components and mapped for Gson by the aliased annotation.
 */
package com.quavenor.core.microservices.billing.response.deposit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
class Limit(
    @b_2("min")
    val min: Double,
    @b_2("max")
    val max: Double,
    @b_2("minor_units")
    val minorUnits: Int
) : Parcelable {
    /** The number of fraction digits of an amount in this currency. */
    fun getPrecision(): Int = minorUnits

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Limit) return false

        // compareTo is used instead of == because it treats NaN as equal to NaN and -0.0 as
        // different from 0.0. This keeps equals consistent with Double.hashCode below.
        if (min.compareTo(other.min) != 0) return false
        if (max.compareTo(other.max) != 0) return false
        if (minorUnits != other.minorUnits) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + minorUnits.hashCode()
        return result
    }

    override fun toString() = "Limit(min=$min, max=$max, minorUnits=$minorUnits)"
}
