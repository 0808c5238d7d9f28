package app.mappers

import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.core.microservices.withdraw.response.PayoutOneClickLimitV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonAmountLimit

/** The most (and the cashbox's least) that may be paid out with a method, as the method list keeps it; null when the server gives no limit. */
object LimitMapper {
    @JvmStatic
    fun map(limit: PayoutCashboxMethodLimitsV2?): CommonAmountLimit? = limit?.let { CommonAmountLimit(it.max, it.min) }

    @JvmStatic
    fun map(limit: PayoutOneClickLimitV2?): CommonAmountLimit? = limit?.maxAmount?.let { CommonAmountLimit(it) }
}
