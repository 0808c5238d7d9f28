package transferevents

import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import staking.state.TransferState

/**
 * Turns a newly selected staking plan into a change of the transfer state: the state with the
 * plan's limits. [kind] tags the call site.
 */
class YieldEventMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val item = p1 as StakingYieldItem
        val minAmount = item.option.minAmount.toDouble()
        val maxAmount = item.option.maxAmount.toDouble()
        return { state: TransferState -> state.copy(minAmount = minAmount, maxAmount = maxAmount) }
    }
}
