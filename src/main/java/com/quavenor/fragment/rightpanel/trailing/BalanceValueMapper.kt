/*
 * Maps a BalanceData to its balance field, returned as a nullable Any.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.data.mediators.BalanceData

object BalanceValueMapper : (BalanceData) -> Any? {
    override fun invoke(it: BalanceData): Any? {
        return it.balance
    }
}
