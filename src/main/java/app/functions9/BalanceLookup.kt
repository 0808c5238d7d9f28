package app.functions9

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Maybe

/** The currency of a balance when it is the currency [currencyId]; nothing for a balance in another one. */
class BalanceLookup(val currencyId: Long) : (Any?) -> Any? {
    override fun invoke(balance: Any?): Any? {
        val currency = (balance as BalanceData).currency
        return if (currency.id == currencyId) Maybe.just(currency) else Maybe.empty<Any>()
    }
}
