package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import depositwarning.CurrencyBillingSource

class CashoutCurrencyAdapter(
    private val cashoutCurrencyUseCase: CashoutCurrencyUseCase
) : CurrencyBillingSource {

    override val currentBilling: CurrencyBilling
        get() = throw NotImplementedError("This method should not be called for cashout.")
    override fun observeBilling(): io.reactivex.Flowable<CurrencyBilling> {
        return cashoutCurrencyUseCase.observeCurrency().map {
            it.activeCurrency as CurrencyBilling
        }
    }
}
