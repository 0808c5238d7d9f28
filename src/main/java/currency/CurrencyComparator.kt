package currency

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.functions.BiPredicate

/**
 * Tells two selected balances apart only by their currency: true (the same) when both are in the
 * currency with the same id, so a change of the amount alone is not a new currency.
 */
class CurrencyComparator : BiPredicate<BalanceData, BalanceData> {
    override fun test(previous: BalanceData, current: BalanceData): Boolean =
        previous.currency.id == current.currency.id
}
