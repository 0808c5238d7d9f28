/*
 * Builds a fresh wrapper on every get() around whatever the wrapped provider returns, with the
 * wrapper type chosen by index.
 */
package app.tournaments.navigation

import app.inject.InstanceProvider
import com.quavenor.deposit.dark.cashout.domain.CashoutCashboxAdapter
import com.quavenor.deposit.dark.cashout.domain.CashoutMethodsUseCase

// Index 0 wraps a tournaments navigator, any other index a cashout adapter.
class ScopedProviderFactory(val provider: InstanceProvider<*>, val index: Int) : InstanceProvider<Any> {

    override fun get(): Any {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the provider's instance does not fit this
                // index, for example index 0 paired with a cashout use case provider.
                val tournamentsNavigator = provider.get() as TournamentsNavigator
                return TournamentsNavigatorHolder(tournamentsNavigator)
            }
            else -> {
                val useCase = provider.get() as CashoutMethodsUseCase
                return CashoutCashboxAdapter(useCase)
            }
        }
    }
}
