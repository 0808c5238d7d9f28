package depositbutton

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import io.reactivex.Flowable

/** The trade room's deposit button: it follows the selected balance ([balanceState]). */
class DepositButtonModel(val balanceState: BalanceState = BalanceState(BalanceMediatorImpl.instance)) {

    /** The selected balance of [mediator], on each change. */
    class BalanceState(private val mediator: BalanceMediatorImpl) {
        fun observe(): Flowable<BalanceData> = mediator.observeBalance()
    }
}
