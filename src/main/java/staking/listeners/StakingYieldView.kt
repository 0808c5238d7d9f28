package staking.listeners

import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import streams.ValueSource

/**
 * Pairs a yield item setter with onStart and onStop calls, plus value and subscribeOn sources.
 */
interface StakingYieldView {
    val value: ValueSource
    val subscribeOn: FlowableSubscribeOn<*>
    fun setYieldItem(stakingDetailedModel: StakingYieldItem)
    fun onStart()
    fun onStop()
}
