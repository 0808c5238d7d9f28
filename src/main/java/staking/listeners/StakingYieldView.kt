/*
 * View contract made of a yield item source, a yield list stream, a single-item setter, and start
 * and stop lifecycle hooks.
 */
package staking.listeners

import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import io.reactivex.Flowable
import streams.ValueSource

interface StakingYieldView {
    val value: ValueSource<StakingYieldItem>
    val subscribeOn: Flowable<StakingYieldList>
    fun setYieldItem(stakingDetailedModel: StakingYieldItem)
    fun onStart()
    fun onStop()
}
