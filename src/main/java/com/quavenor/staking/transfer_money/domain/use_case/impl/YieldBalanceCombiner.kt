/*
 * Builds the starting transfer state from the chosen yield option and the available balance. The
 * precision and masks come from the balance currency, the limits come from the option, and the
 * available amount is carried over as it is.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.util.formatAmount
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import io.reactivex.functions.BiFunction
import staking.state.TransferState

internal object YieldBalanceCombiner : BiFunction<StakingYieldItem, AvailableBalanceData, TransferState> {

    override fun apply(`yield`: StakingYieldItem, availableBalance: AvailableBalanceData): TransferState {
        val currency = availableBalance.currency
        val precision = currency.precision
        val amountMask = currency.amountMask
        val currencyMask = currency.currencyMask
        val minAmount = `yield`.option.minAmount.toDouble()
        val available = availableBalance.available
        val maxAmount = `yield`.option.maxAmount.toDouble()
        // The arguments are positional, so their order must match the TransferState constructor.
        // The minimum amount appears twice: once as a number, and once as text formatted at the
        // currency precision without grouping separators.
        return TransferState(
            precision,
            minAmount,
            available,
            currencyMask,
            amountMask,
            formatAmount(minAmount, precision, grouping = false),
            maxAmount
        )
    }
}
