package app.mappers

import com.quavenor.core.microservices.billing.response.deposit.ProcessingTime
import com.quavenor.core.microservices.billing.response.deposit.TimeScale
import com.quavenor.core.microservices.withdraw.response.PayoutProcessingTimeV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTimeElem

/** A payout method's processing time as the method list keeps it; a missing time, or bound, is unknown. */
object ProcessingTimeMapper {
    @JvmStatic
    fun map(time: PayoutProcessingTimeV2?): CommonProcessingTime {
        if (time == null) return CommonProcessingTime.EMPTY
        return CommonProcessingTime(elem(time.min), elem(time.max))
    }

    private fun elem(bound: ProcessingTime?): CommonProcessingTimeElem =
        if (bound == null) CommonProcessingTimeElem(null, TimeScale.UNKNOWN) else CommonProcessingTimeElem(bound.value, bound.timeScale)
}
