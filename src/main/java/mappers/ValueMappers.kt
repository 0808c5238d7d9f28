package mappers

import com.quavenor.core.data.mediators.BalanceData

/**
 * Small value mappers, [kind] picks which. Kind 1: a balance to its currency's symbol, the unit a
 * PnL is typed in. Any other kind passes the value on.
 */
class ValueMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (value as BalanceData).currency.symbol
        else -> value
    }
}
