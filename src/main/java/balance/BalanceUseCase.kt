package balance

import actions.ActionsProvider
import limits.LimitSource
import providers.InstanceProvider

/** The balance use case: its actions, limits, user settings, account and balance parts. */
class BalanceUseCase(
    val actions: ActionsProvider,
    val limits: LimitSource,
    val userSettings: UserSettingsProvider,
    val account: AccountProvider,
    val balance: BalanceProvider<*>,
) : InstanceProvider<BalanceUseCaseSource> {
    override fun get(): BalanceUseCaseSource = BalanceUseCaseSource()
}
