package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import deposit.warning.CashboxItemSource

class CashoutCashboxAdapter(
    private val cashoutMethodsUseCase: CashoutMethodsUseCase
): CashboxItemSource {

    override val cashboxItem: CashboxItem
        get() = throw NotImplementedError("This method should not be called for cashout.")

    override fun observeCashboxItem(): io.reactivex.Flowable<CashboxItem> {
        return cashoutMethodsUseCase.methods.map { it.first().cashboxItem }
    }
}
