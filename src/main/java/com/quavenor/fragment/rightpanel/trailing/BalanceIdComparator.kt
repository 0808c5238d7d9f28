/*
 * Reports two BalanceData values as equal when their balance fields match; every other field is
 * ignored.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.data.mediators.BalanceData

class BalanceIdComparator : (BalanceData, BalanceData) -> Boolean {
    override fun invoke(old: BalanceData, new: BalanceData): Boolean {
        return old.balance == new.balance
    }
}
