/*
 * Turns a balance into a promocode check: the code goes to the repository's requests with the
 * user's current locale and the balance's currency.
 */
package checking

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl

/** Given a balance, checks the promocode [code] for its currency (kind 3). */
class CheckPromocodeCall(
    private val kind: Int,
    private val repository: PromoCentreRepositoryImpl,
    private val code: String,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any other kind fails here, before the input is read.
        require(kind == 3) { "Unknown kind $kind" }
        val balance = value as BalanceData
        return repository.requests.checkPromocode(code, repository.userLocale.current(), balance.balance.currency)
    }
}
