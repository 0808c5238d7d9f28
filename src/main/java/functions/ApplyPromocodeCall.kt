package functions

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode

/** Given a balance, applies [promocode] for its currency (kind 4) and refreshes the promocodes once it is applied. */
class ApplyPromocodeCall(
    private val kind: Int,
    private val repository: PromoCentreRepositoryImpl,
    private val promocode: Promocode,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        require(kind == 4) { "Unknown kind $kind" }
        val balance = value as BalanceData
        return repository.requests
            .applyPromocode(promocode.code(), repository.userLocale.current(), balance.balance.currency)
            .doOnSuccess { repository.refresh() }
    }
}
