package com.quavenor.core.microservices.internalbilling.response

import com.google.gson.annotations.SerializedName

/** The billing service's answer to whether the user's balance is a margin one. */
data class IsMarginalResponse(@SerializedName("is_marginal") @get:JvmName("isMarginalValue") val isMarginal: Boolean) {
    /** The same as [isMarginal]. */
    fun isMarginal(): Boolean = isMarginal
}
