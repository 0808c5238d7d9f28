package com.quavenor.deposit.dark.cashout.domain

/** The cash-out methods of [repository], as [CashoutMethodsUseCaseImpl] serves them; [CashoutUseCaseProvider] makes it. */
class CashoutUseCase(repository: CashoutRepository) : CashoutMethodsUseCaseImpl(repository)
