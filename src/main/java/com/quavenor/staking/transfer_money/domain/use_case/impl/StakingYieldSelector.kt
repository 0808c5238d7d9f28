/*
 * Rebuilds a yield list from the candidate rates and keeps the current selection when
 * useCase.stabilityFlags accepts it.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import com.quavenor.staking.transfer_money.domain.StakingYieldList
import stakingmodel.YieldRate

class StakingYieldSelector(
    val candidates: Any,
    val useCase: StakingYieldUseCaseImpl,
) : Function1<StakingYieldList, StakingYieldList> {

    override fun invoke(
        yieldList: StakingYieldList
    ): StakingYieldList {
        // The cast to List<YieldRate> is unchecked, and first() throws if the list is empty.
        val rates = candidates as List<YieldRate>
        // This is null when nothing is selected, and then the first lookup matches only a rate
        // whose id is null.
        val currentSelectionId = yieldList.items.firstOrNull { it.selected }?.data?.id
        val firstRate = rates.first()

        // Prefer the current selection, then the 12-month period, then the first rate
        val preferredYieldList =
            useCase
                .next(rates) { it.id == currentSelectionId }
                .takeIf { useCase.stabilityFlags(it) }
                ?: useCase
                    .next(rates) { it.id == "P12M" }
                    .takeIf { useCase.stabilityFlags(it) }
                ?: useCase
                    .next(rates) { it.id == firstRate.id }
        // The first-rate fallback is not checked by stabilityFlags, so a list is always returned.
        return preferredYieldList
    }
}
