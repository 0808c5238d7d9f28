package app.withdraw.cashbox

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import io.reactivex.functions.Function3

/**
 * Joins what the payout screen starts from into one [PayoutState]: the payout cashbox (as
 * [CashboxData]), the user's payout settings and the selected balance.
 */
class PayoutStateCombiner : Function3<Any, UserPayoutSettings, BalanceData, PayoutStateCombiner.PayoutState> {

    /** The payout cashbox, the payout settings and the balance they are paid out of. */
    data class PayoutState(val cashbox: CashboxData, val settings: UserPayoutSettings, val balance: BalanceData)

    override fun apply(cashbox: Any, settings: UserPayoutSettings, balance: BalanceData): PayoutState =
        PayoutState(cashbox as CashboxData, settings, balance)
}
