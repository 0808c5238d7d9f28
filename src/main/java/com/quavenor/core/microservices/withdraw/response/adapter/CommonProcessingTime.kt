package com.quavenor.core.microservices.withdraw.response.adapter

import com.quavenor.core.microservices.billing.response.deposit.TimeScale
import java.io.Serializable

/** How long a deposit or withdrawal takes: from [min] to [max]; serializable, so a screen can be opened with it. */
data class CommonProcessingTime(
    val min: CommonProcessingTimeElem,
    val max: CommonProcessingTimeElem,
) : Serializable {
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
) : Serializable
