package com.quavenor.staking.transfer_money.domain.use_case.impl

import app.callbacks2.ActionRouter
import app.staking.amount.StakingAmountInput
import app.staking.text.AmountTextFormatter
import com.quavenor.staking.transfer_money.domain.StakingAmountData
import io.reactivex.Flowable
import io.reactivex.functions.Function

/** Turns what is typed into the staking transfer's amount field into the field's texts. */
class TransferAmountUseCaseImpl(val amountFormatter: AmountTextFormatter) {

    /** The texts of each typed [inputs] value: the range, the limits and the yield's amount. */
    @Suppress("UNCHECKED_CAST")
    fun observeAmountData(inputs: Flowable<out StakingAmountInput>): Flowable<StakingAmountData> =
        inputs.map(Function<StakingAmountInput, StakingAmountData> { ActionRouter(this, 11).invoke(it) as StakingAmountData })
}
