package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.promocode.data.requests.models.Promocode

/**
 * Runs once the deposit-bonus [promocode] has been applied: [useCase] keeps its code as the one
 * applied, through first-commit [PromocodeApplyTask].
 */
class BonusPromocodeTask(
    private val useCase: PromocodeUseCase,
    private val promocode: Promocode
) : io.reactivex.functions.Action {

    override fun run() {
        PromocodeApplyTask(useCase as PromocodeUseCaseImpl, promocode).run()
    }
}
