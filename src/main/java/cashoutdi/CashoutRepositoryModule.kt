package cashoutdi

import com.quavenor.deposit.dark.cashout.domain.CashoutRepository
import providers.InstanceProvider

/**
 * Hands out a cash-out repository over the app's cashbox ([v4.CashoutRepository]) on each get():
 * the one the app's provider [app.di.ModelProvider] makes (its kind 2).
 */
class CashoutRepositoryModule : InstanceProvider<CashoutRepository> {
    override fun get(): CashoutRepository = app.di.ModelProvider(this, 2).get() as CashoutRepository
}
