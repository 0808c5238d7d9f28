package functions

import com.quavenor.core.data.mediators.BalanceData

/** A test on a balance; the only [kind] known (9) keeps the balance the user trades on now. */
class BalanceFilter(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        9 -> (value as BalanceData).isActive
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
