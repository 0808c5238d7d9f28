package app.aldafen.domain

import balancemediator.BalanceMediator
import com.quavenor.core.CoreServices
import v4.CashboxRepository

/**
 * The deposit bonus with what it is taken with: the user's [cashbox], the account ([profileProvider])
 * and the selected balance ([balanceProvider]).
 */
class AldaFenInteractor(
    @JvmField val cashbox: CashboxRepository,
    @JvmField val profileProvider: CoreServices.AccountProvider,
    @JvmField val balanceProvider: BalanceMediator
)
