package com.quavenor.staking.transfer_money.domain.use_case.impl

import com.quavenor.core.data.mediators.AvailableBalanceData
import staking.state.TransferState

/**
 * Turns a new available balance into a change of the transfer state: the state with that balance
 * as its [TransferState.available]. [kind] tags the call site.
 */
class BalanceEventMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val balance = p1 as AvailableBalanceData
        return { state: TransferState -> state.copy(available = balance.available) }
    }
}
