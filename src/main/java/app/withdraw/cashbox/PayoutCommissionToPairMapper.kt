/*
 * Maps a payout commission to a pair of the captured id and the commission value, which may be
 * null.
 */
package app.withdraw.cashbox

import com.quavenor.core.microservices.withdraw.response.PayoutCommission

class PayoutCommissionToPairMapper(val id: Long) : Function1<PayoutCommission, Pair<Long, Double?>> {

    override fun invoke(commission: PayoutCommission): Pair<Long, Double?> {
        return Pair(id, commission.value)
    }
}
