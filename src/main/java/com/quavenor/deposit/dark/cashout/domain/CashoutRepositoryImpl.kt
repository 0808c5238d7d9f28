package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutMethod
import io.reactivex.internal.operators.single.SingleCache
import v4.CashboxRepository

class CashoutRepositoryImpl(
    cashboxRepository: CashboxRepository
) : CashoutRepository {

    override val cache: SingleCache<List<CashoutMethod>> = SingleCache(
        io.reactivex.internal.operators.flowable.FlowableElementAtSingle(
            cashboxRepository.observeCashbox().map { cashbox -> cashbox.cashoutMethods }
        , 0, null)
    )
}
