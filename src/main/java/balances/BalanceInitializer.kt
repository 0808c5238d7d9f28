package balances

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl

/** Builds the balance supplier of [repository] (kind 3): the selected balance, on each change. */
class BalanceInitializer(
    private val repository: PromoCentreRepositoryImpl,
    private val kind: Int,
) : () -> RxLiveStreamSupplier<BalanceData> {

    override fun invoke(): RxLiveStreamSupplier<BalanceData> {
        require(kind == 3) { "Unknown kind $kind" }
        return RxLiveStreamSupplier("balance", repository.balanceChanges())
    }
}
