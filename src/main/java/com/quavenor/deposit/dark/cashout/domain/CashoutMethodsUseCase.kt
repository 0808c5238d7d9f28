package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutMethod
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn

/** The cash-out methods, shared, with each update applied in turn. */
interface CashoutMethodsUseCase {
    val methods: FlowableSubscribeOn<List<CashoutMethod>>

    /** Puts [item] in place of the method with the same id. */
    fun updateMethod(item: CashoutMethod)
}
