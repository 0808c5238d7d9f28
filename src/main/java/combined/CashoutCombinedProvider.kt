package combined

import com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyUseCase
import com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyUseCaseImpl
import com.quavenor.deposit.dark.cashout.domain.CashoutMethodsUseCase
import com.quavenor.deposit.dark.cashout.domain.CashoutRepository

/**
 * Makes the cash-out's currency use case on each get() ([kind] 1), over the repository and the
 * methods' use case that [repository] and [methods] hand out.
 */
class CashoutCombinedProvider(
    @JvmField val repository: javax.inject.Provider<*>,
    @JvmField val methods: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : dagger.internal.Provider<CashoutCurrencyUseCase?> {
    override fun get(): CashoutCurrencyUseCase =
        CashoutCurrencyUseCaseImpl(repository.get() as CashoutRepository, methods.get() as CashoutMethodsUseCase)
}
