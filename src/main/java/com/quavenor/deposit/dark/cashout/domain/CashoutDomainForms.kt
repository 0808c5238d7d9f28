package com.quavenor.deposit.dark.cashout.domain

/*
 * The form in which the cash-out component (CashoutComponent.create) makes the provider of the
 * amount's limits; the bonus domain and the amount and bonus use case come from the first-commit
 * CashoutWithdrawProvider and CashoutDomainFactory (case 0).
 */

/** The limits of the cash-out's amount: a new adapter over the amount and bonus use case that [useCase] hands out. */
fun CashoutWithdrawProvider(useCase: javax.inject.Provider<*>): dagger.internal.Provider<CashoutAmountBonusAdapter?> =
    object : dagger.internal.Provider<CashoutAmountBonusAdapter?> {
        override fun get(): CashoutAmountBonusAdapter = CashoutAmountBonusAdapter(useCase.get() as CashoutAmountBonusUseCase)
    }
