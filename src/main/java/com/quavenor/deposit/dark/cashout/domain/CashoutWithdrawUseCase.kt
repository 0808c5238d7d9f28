package com.quavenor.deposit.dark.cashout.domain

import depositbonusdi.AldaFenDependencies

/**
 * The cash-out's withdrawal, built from the deposit bonus feature's [dependencies]; the third slot
 * ([CashoutLimitSource]) of [CashoutDomainFactory] case 0.
 */
class CashoutWithdrawUseCase(val dependencies: AldaFenDependencies) : CashoutLimitSource
