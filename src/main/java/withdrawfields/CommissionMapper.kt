package withdrawfields

import com.quavenor.core.microservices.withdraw.response.PayoutCommission
import com.quavenor.core.util.Optional
import com.quavenor.withdraw.selection.WithdrawSelectedMethod

/**
 * Turns the optional commission of a payout of [amount] with [method] into the amount the payout
 * comes to ([CommissionProvider.netAmount]); with no commission, the whole amount.
 */
class CommissionMapper(
    val provider: CommissionProvider,
    val method: WithdrawSelectedMethod,
    val amount: Double,
) : (Any?) -> Any? {
    override fun invoke(commission: Any?): Any? =
        provider.netAmount(amount, ((commission as Optional<*>).value as PayoutCommission?)?.value)
}
