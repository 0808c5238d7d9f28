package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.promocode.data.requests.models.Promocode

/**
 * Runs once the deposit-bonus [promocode] has been applied: [useCase] keeps its code as the one
 * applied, as [PromocodeSetTask] does for a code applied directly.
 */
class BonusPromocodeTask(
    private val useCase: PromocodeUseCase,
    private val promocode: Promocode
) : io.reactivex.functions.Action {

    override fun run() {
        (useCase as PromocodeUseCaseImpl).applyedPromocode = promocode.code
    }
}
