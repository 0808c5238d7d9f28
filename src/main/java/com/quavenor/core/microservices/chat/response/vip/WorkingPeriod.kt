/*
 * Pairs a start date with an end date as one value.
 */
package com.quavenor.core.microservices.chat.response.vip

import java.util.Date

data class WorkingPeriod(
    val startDate: Date,
    val endDate: Date
)
