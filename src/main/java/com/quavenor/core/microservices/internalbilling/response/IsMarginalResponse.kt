package com.quavenor.core.microservices.internalbilling.response

/** The billing service's answer to whether the user's balance is a margin one. */
data class IsMarginalResponse(val isMarginal: Boolean)
