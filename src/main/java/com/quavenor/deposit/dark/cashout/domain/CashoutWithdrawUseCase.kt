package com.quavenor.deposit.dark.cashout.domain

import depositbonusdi.AldaFenDependencies

/** The cash-out's withdrawal, built from the deposit bonus feature's [dependencies]. */
class CashoutWithdrawUseCase(val dependencies: AldaFenDependencies)
