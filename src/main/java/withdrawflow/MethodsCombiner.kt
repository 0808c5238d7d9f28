package withdrawflow

import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodV2
import payout.PayoutMethod

/**
 * Joins the withdrawal [methods] with the limits of the payout cashbox (kind 2: a list of pairs of a
 * method's id and its limits) into [WithdrawMethodEntry]s, in the order of [methods]. A method
 * without limits in the list keeps its own; [defaultMethod] is marked as chosen at first.
 */
class MethodsCombiner(
    val kind: Int,
    val methods: List<PayoutMethod>,
    val defaultMethod: PayoutMethod?,
) : (Any?) -> Any? {

    override fun invoke(limits: Any?): Any? {
        val byId = (limits as List<*>).filterIsInstance<Pair<*, *>>()
            .associate { it.first as Long to it.second as PayoutCashboxMethodLimitsV2 }
        return methods.map { method ->
            val cashboxMethod = method as? PayoutCashboxMethodV2
            WithdrawMethodEntry(
                method,
                cashboxMethod?.let { byId[it.id] ?: it.limit },
                method == defaultMethod,
            )
        }
    }
}
