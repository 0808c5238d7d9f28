package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The cash-out screen's currencies over its [repository] and [methods]: the currency the user
 * chose ([select]) is kept and streamed to each observer, the latest first; none until one is chosen.
 */
class CashoutCurrencyUseCaseImpl(
    val repository: CashoutRepository,
    val methods: CashoutMethodsUseCase,
) : CashoutCurrencyUseCase {

    private val active = BehaviorProcessor.create<CashoutCurrencyUseCase.CurrencyState>()

    /** Makes [currency] the cash-out's currency. */
    fun select(currency: CurrencyBilling) = active.onNext(State(currency))

    override fun observeCurrency(): Flowable<CashoutCurrencyUseCase.CurrencyState> = active.onBackpressureLatest()

    private data class State(override val activeCurrency: Any?) : CashoutCurrencyUseCase.CurrencyState
}
