package com.quavenor.staking.transfer_money.domain.use_case.impl

import Ao.c_2
import com.quavenor.staking.transfer_money.domain.StakingYieldList

class StakingYieldListAdapter(
    val function: (StakingYieldList, Any) -> StakingYieldList,
) : c_2<StakingYieldList, Any, StakingYieldList> {
    /**
     * Passes both arguments through to function unchanged and returns its result.
     */
    override fun a(stakingYields: StakingYieldList, o: Any): StakingYieldList {
        return function(stakingYields, o)
    }
}
