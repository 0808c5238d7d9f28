package Ci

import com.quavenor.core.data.mediators.BalanceData

/**
 * A mapping of the selected balance's data chosen by [caseIndex]. Case 2 (the one built) gives the
 * balance's currency, which the insurance panel's amounts are shown in.
 */
class BalanceDataMapper(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = (p0 as BalanceData).currency
}
