package Ci

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.util.Optional

/**
 * A balance mapping chosen by [caseIndex]. Case 5 gives a balance's currency (the deal limits are
 * the currency's); case 12 wraps a balance's data in an [Optional], so a list of balances can start
 * from empty entries before each one has loaded.
 */
class BalanceMapper(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        5 -> (p0 as BalanceData).currency
        12 -> Optional(p0)
        else -> throw IllegalArgumentException("No balance mapping of case $caseIndex")
    }
}
