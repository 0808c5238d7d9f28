package com.quavenor.deposit.dark.cashout.domain

/** Makes the cash-out methods' use case on each get(), over the repository that [repository] hands out. */
class CashoutMethodsProviderFactory(@JvmField val repository: javax.inject.Provider<*>) :
    dagger.internal.Provider<CashoutMethodsUseCase?> {
    override fun get(): CashoutMethodsUseCase = CashoutMethodsUseCaseImpl(repository.get() as CashoutRepository)
}
