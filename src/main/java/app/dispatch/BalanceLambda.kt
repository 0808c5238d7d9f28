package app.dispatch

import com.quavenor.core.data.mediators.BalanceData

/** Reads a balance: kind 1 gives its currency; kind 11 (and any other) the amount on it. */
class BalanceLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(balance: Any?): Any? = when (kind) {
        1 -> (balance as BalanceData).currency
        else -> (balance as BalanceData).amount
    }
}
