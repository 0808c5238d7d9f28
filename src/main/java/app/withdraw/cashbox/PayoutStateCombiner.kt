package app.withdraw.cashbox

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import io.reactivex.functions.Function3

/**
 * Joins what the payout screen starts from into one [PayoutState]: the payout methods of the
 * cashbox (a list), the user's payout settings and the selected balance.
 */
class PayoutStateCombiner : Function3<Any, UserPayoutSettings, BalanceData, PayoutStateCombiner.PayoutState> {

    /** The payout methods, the payout settings and the balance they are paid out of. */
    data class PayoutState(val methods: List<*>, val settings: UserPayoutSettings, val balance: BalanceData)

    override fun apply(methods: Any, settings: UserPayoutSettings, balance: BalanceData): PayoutState =
        PayoutState(methods as List<*>, settings, balance)
}
