package app.functions3

import com.quavenor.core.data.mediators.BalanceData

/**
 * A balance mapping of the margin forex quantity input, chosen by [kind]. Case 0 takes the
 * balance's currency, which the pair's rate is then looked up against ([ForexQuantitySwitcher]).
 */
class ForexBalanceMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as BalanceData).currency
        else -> throw IllegalArgumentException("No forex balance mapping of kind $kind")
    }
}
