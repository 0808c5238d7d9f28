package com.quavenor.core.microservices.billing.response.deposit

/** Unit of a processing time that the server gives. */
enum class TimeScale {
    UNKNOWN,
    INSTANT,
    MINUTES,
    HOURS,
    DAYS,
}
