package mappers

import com.quavenor.core.data.mediators.BalanceData

/** Picks balances; the only [kind] known (19) picks the balance the user trades on now. */
class BalanceSelector(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        19 -> (value as BalanceData).isActive
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
