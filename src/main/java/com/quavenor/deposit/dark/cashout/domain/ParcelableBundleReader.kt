package com.quavenor.deposit.dark.cashout.domain

/**
 * The fifth slot of [CashoutDomainFactory] case 0: where the amount and bonus use case reads the
 * cash-out's currency from (the [CashoutCurrencyUseCase]).
 */
interface ParcelableBundleReader
