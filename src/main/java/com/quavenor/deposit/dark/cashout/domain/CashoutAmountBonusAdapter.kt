package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.core.util.Optional
import deposit.warning.LimitSource

class CashoutAmountBonusAdapter(
    private val cashoutAmountBonusUseCase: CashoutAmountBonusUseCase
) : LimitSource {

    override fun getLimitFlow(): io.reactivex.Flowable<Optional<Double>>
        {
            return cashoutAmountBonusUseCase.observeState()
                .map { bonusState ->
                    bonusState.amountOpt.map { it.toDouble() }
                }
        }

    override val limit: Optional<Double>
        get() = throw NotImplementedError("This method should not be called for cashout.")
}
