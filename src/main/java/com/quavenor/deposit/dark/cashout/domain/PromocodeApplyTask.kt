package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.promocode.data.requests.models.Promocode

class PromocodeApplyTask(
    private val useCase: PromocodeUseCaseImpl,
    private val promocode: Promocode
) : Ao.a_2 {

    override fun run() {
        useCase.applyedPromocode = promocode.code
    }
}
