package mediators

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import io.reactivex.Flowable

/** The balance mediator under the name the app component hands out; the same as [balance.BalanceMediator]. */
interface BalanceMediator : balance.BalanceMediator, app.balance.BalanceMediator {
    fun balanceStream(): Flowable<BalanceData> = observeBalance()

    fun marginalBalanceFlow(): Flowable<MarginalBalanceData> = observeMarginalBalance()
}
