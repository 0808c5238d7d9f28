package balancedata

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl

/** The user's balances as the deposit screens read them: the app's one balance mediator. */
open class BalanceRepository {
    /** The selected balance now; null before one is selected. */
    open fun getSelectedBalance(): BalanceData? = BalanceMediatorImpl.instance.getBalanceData()
}
