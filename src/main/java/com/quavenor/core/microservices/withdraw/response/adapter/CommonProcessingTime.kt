package com.quavenor.core.microservices.withdraw.response.adapter

import com.quavenor.core.microservices.billing.response.deposit.TimeScale

/** How long a deposit or withdrawal takes: from [min] to [max]. */
data class CommonProcessingTime(
    val min: CommonProcessingTimeElem,
    val max: CommonProcessingTimeElem,
) {
    companion object {
        /** Both bounds unknown. */
        @JvmField
        val EMPTY = CommonProcessingTime(
            CommonProcessingTimeElem(null, TimeScale.UNKNOWN),
            CommonProcessingTimeElem(null, TimeScale.UNKNOWN),
        )
    }
}

/** One bound of a processing time: [value] in [scale]; [value] is null when not known. */
data class CommonProcessingTimeElem(
    val value: Int?,
    val scale: TimeScale,
)
