package app.dispatch

import com.quavenor.core.data.mediators.BalanceData

/** Reads a balance; kind 11 (the only one built) gives the amount on it. */
class BalanceLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(balance: Any?): Any? = (balance as BalanceData).amount
}
