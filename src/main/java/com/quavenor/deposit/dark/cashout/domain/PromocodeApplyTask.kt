package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.promocode.data.requests.models.Promocode

class PromocodeApplyTask(
    private val useCase: PromocodeUseCaseImpl,
    private val promocode: Promocode
) : io.reactivex.functions.Action {

    override fun run() {
        useCase.applyedPromocode = promocode.code
    }
}
