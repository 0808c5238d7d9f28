package cashoutdi

import com.quavenor.deposit.dark.cashout.domain.CashoutRepository
import com.quavenor.deposit.dark.cashout.domain.CashoutRepositoryImpl
import providers.InstanceProvider

/** Hands out a cash-out repository over the app's cashbox ([v4.CashoutRepository]) on each get(). */
class CashoutRepositoryModule : InstanceProvider<CashoutRepository> {
    override fun get(): CashoutRepository = CashoutRepositoryImpl(v4.CashoutRepository)
}
