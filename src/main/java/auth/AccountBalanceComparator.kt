/*
 * Compares two balance snapshots and returns true when both hold the same balance value.
 */
package auth

import com.quavenor.core.data.mediators.BalanceData

class AccountBalanceComparator : (BalanceData, BalanceData) -> Boolean {
    override fun invoke(
        old: BalanceData,
        new: BalanceData
    ): Boolean {
        return old.balance == new.balance
    }

}
