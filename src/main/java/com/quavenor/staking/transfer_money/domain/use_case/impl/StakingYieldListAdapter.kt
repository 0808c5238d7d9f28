/*
 * Adapts a Kotlin lambda to RxJava's BiFunction by forwarding both arguments, so it can be passed
 * to operators that take a BiFunction over StakingYieldList.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import io.reactivex.functions.BiFunction
import com.quavenor.staking.transfer_money.domain.StakingYieldList

class StakingYieldListAdapter(
    val function: (StakingYieldList, Any) -> StakingYieldList,
) : BiFunction<StakingYieldList, Any, StakingYieldList> {
    override fun apply(stakingYields: StakingYieldList, o: Any): StakingYieldList {
        return function(stakingYields, o)
    }
}
