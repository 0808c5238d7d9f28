package com.quavenor.deposit.dark.cashout.domain

import io.reactivex.internal.operators.flowable.FlowableMap

interface CashoutAmountBonusUseCase : CashoutAmountBonusSetter {
    fun observeState(): FlowableMap<*, AmountBonusState>
}
