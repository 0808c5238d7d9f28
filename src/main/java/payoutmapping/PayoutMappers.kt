package payoutmapping

import com.quavenor.core.microservices.withdraw.response.GetPayoutCashboxV2Response

/**
 * Maps the withdraw service's answers, the mapping chosen by [kind]. Kind 6 (the one made) takes
 * the payout cashbox and gives its payout methods; every other kind gives the value as it is.
 */
class PayoutMappers(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> (value as GetPayoutCashboxV2Response).methods
        else -> value
    }
}
