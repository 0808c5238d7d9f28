package availability

import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import io.reactivex.Flowable

/** Tells, and tells again on each change, whether the multi-balance trade room is open to the user. */
interface MultiBalanceAvailability {
    operator fun invoke(): Flowable<Boolean>
}

/** Open while the "multi-balance" feature is on and the user has more than one real balance (type 1). */
object UserMultiBalanceAvailability : MultiBalanceAvailability {
    override fun invoke(): Flowable<Boolean> = Flowable.combineLatest(
        CoreServices.features().observeEnabled("multi-balance"),
        BalanceMediatorImpl.instance.observeAllBalances(),
    ) { enabled, balances -> enabled && balances.count { it.balance.type == 1 } > 1 }.distinctUntilChanged()
}
