package com.quavenor.core.microservices.internalbilling.response

/** The billing service's answer to whether the user's balance is a margin one. */
data class IsMarginalResponse(@get:JvmName("isMarginalValue") val isMarginal: Boolean) {
    /** The same as [isMarginal]. */
    fun isMarginal(): Boolean = isMarginal
}
