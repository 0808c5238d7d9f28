package com.quavenor.deposit.dark.cashout.domain

/** The cash-out methods of [repository], as [CashoutMethodsUseCaseImpl] serves them. */
class CashoutUseCase(repository: CashoutRepository) :
    CashoutMethodsUseCase by CashoutMethodsUseCaseImpl(repository)
