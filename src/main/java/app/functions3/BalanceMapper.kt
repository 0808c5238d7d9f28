package app.functions3

import com.quavenor.core.data.mediators.BalanceData

/** A balance mapping, chosen by [kind]. Case 0 takes the amount on the balance. */
class BalanceMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as BalanceData).amount
        else -> throw IllegalArgumentException("No balance mapping of kind $kind")
    }
}
