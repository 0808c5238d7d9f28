package com.quavenor.deposit.dark.cashout.domain

import app.cashout.factory.CashoutComponentBuilder

/*
 * The forms in which the cash-out component (CashoutComponent.create) makes this package's
 * providers: the providers of the bonus part of the cash-out, from the component's modules.
 */

/**
 * The deposit bonus domain of the cash-out: a provider of the withdraw use case over the deposit
 * bonus dependencies that [featuresModule] hands out.
 */
fun CashoutDomainFactory(featuresModule: CashoutComponentBuilder.CashoutFeaturesModule): dagger.internal.Provider<CashoutWithdrawUseCase?> =
    object : dagger.internal.Provider<CashoutWithdrawUseCase?> {
        private val withdraw = CashoutWithdrawProvider(featuresModule)
        override fun get(): CashoutWithdrawUseCase = withdraw.get() as CashoutWithdrawUseCase
    }

/**
 * The amount and bonus use case of the cash-out ([kind] 0), on each get(), over the currency use
 * case that [currencyUseCase] hands out. The bonus, dependencies, domain and features modules are
 * what the bonus presets come from.
 */
@Suppress("UNUSED_PARAMETER")
fun CashoutUseCaseProvider(
    bonusModule: javax.inject.Provider<*>,
    dependenciesModule: javax.inject.Provider<*>,
    domain: javax.inject.Provider<*>,
    featuresModule: javax.inject.Provider<*>,
    currencyUseCase: javax.inject.Provider<*>,
    kind: Int,
): dagger.internal.Provider<CashoutAmountBonusUseCase?> = object : dagger.internal.Provider<CashoutAmountBonusUseCase?> {
    override fun get(): CashoutAmountBonusUseCase =
        CashoutAmountBonusUseCaseImpl(currencyUseCase.get() as CashoutCurrencyUseCase)
}

/** The limits of the cash-out's amount: a new adapter over the amount and bonus use case that [useCase] hands out. */
fun CashoutWithdrawProvider(useCase: javax.inject.Provider<*>): dagger.internal.Provider<CashoutAmountBonusAdapter?> =
    object : dagger.internal.Provider<CashoutAmountBonusAdapter?> {
        override fun get(): CashoutAmountBonusAdapter = CashoutAmountBonusAdapter(useCase.get() as CashoutAmountBonusUseCase)
    }
