package lambdagroups

import com.quavenor.core.data.mediators.BalanceData

/** Mappings of balances, chosen by [kind]. Kind 8: a balance's data to the balance's id. */
class BalanceMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> (p1 as BalanceData).balance.id()
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
