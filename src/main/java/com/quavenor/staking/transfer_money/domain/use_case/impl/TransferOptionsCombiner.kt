/*
 * Combines five stream values into one staking transfer-options state. The inputs arrive untyped
 * and are cast, so a value of the wrong type fails with ClassCastException inside apply. The
 * branches are tried in order: a yield error wins, then a balance below the smallest rate amount,
 * then the percent flag, then whether staking is enabled, and otherwise None.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import io.reactivex.functions.Function5
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.util.Optional
import com.quavenor.core.util.formatAmount
import stakingmodel.YieldError
import stakingmodel.YieldRate
import transferstate.CountriesLiveStreamFactory

class TransferOptionsCombiner<T1, T2, T3, T4, T5, R> : Function5<T1, T2, T3, T4, T5, R> {
    override fun apply(
        stakingEnabled: T1,
        percentResult: T2,
        yieldResult: T3,
        stakingYields: T4,
        availableBalanceData: T5,
    ): R {
        val shouldCreateStaking = stakingEnabled as Boolean
        val (filteredCount, maxProfitPercent) = percentResult as Pair<Boolean, Int?>
        val yieldResultOptional = yieldResult as Optional<YieldError>
        val stakingYieldList = stakingYields as List<YieldRate>
        val availableBalanceWithFlags = availableBalanceData as AvailableBalanceData

        // Smallest amount over all yield rates; throws on an empty list
        val minAmount = stakingYieldList.minOf { it.amount }.toDouble()
        // The comparison is strict, so a balance equal to the minimum is not low. For example,
        // amounts 100, 50 and 200 give a minAmount of 50.0, and an available amount of 30 produces
        // Value(50.0, 50 formatted in the balance currency).
        val hasLowAvailableBalance = availableBalanceWithFlags.availableAmount < minAmount

        return when {
            yieldResultOptional.isPresent() -> CountriesLiveStreamFactory.Error(yieldResultOptional.get())
            hasLowAvailableBalance -> {
                CountriesLiveStreamFactory.Value(
                    minAmount,
                    minAmount.formatAmount(availableBalanceWithFlags.currency),
                )
            }
            filteredCount -> {
                // When maxProfitPercent is null, Localized receives null in place of text.
                CountriesLiveStreamFactory.Localized(
                    maxProfitPercent?.let { LazyString.from(
                        2132085094,
                        it.toString(),
                    ) },
                )
            }
            shouldCreateStaking -> {
                CountriesLiveStreamFactory.BalanceText(
                    AvailableBalanceText(availableBalanceWithFlags),
                )
            }
            else -> {
                CountriesLiveStreamFactory.None
            }
        } as R
    }
}
