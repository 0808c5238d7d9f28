/*
 * Builds one of three objects, chosen by `callbackType`, from the values of two providers. Each
 * `get` call reads both providers again and constructs a new instance: a binary strike option
 * manager for the FX plugin, a settings view model, or a closed-position currency conversion use
 * case.
 */
package app.callbacks4

import app.account.AccountRepository
import app.flow.FlowProvider
import app.providers.Provider
import app.settings.SettingsStorage
import app.di.Portfolio
import app.balance.BalanceMediator
import app.positions.PositionRepository
import com.quavenor.generalsettings.SettingsViewModel
import com.quavenor.instruments.StrikeOptionPlugin
import com.quavenor.portfolio.CurrencyConversionHelper
import com.quavenor.portfolio.currency_conversion.ClosedPositionCurrencyConversionUseCase

class ViewModelFactory(
    val arg1: Provider<*>,
    val arg2: Provider<*>,
    val callbackType: Int
) :
    Provider<Any> {
    /**
     * The providers must supply the types the chosen branch casts to; otherwise `get` throws
     * ClassCastException.
     */
    override fun get(): Any {
        return when (callbackType) {
            0 -> {
                val v1 = arg1.get() as Portfolio
                val v2 = arg2.get() as AccountRepository
                BinaryStrikeOptionManager(v1, StrikeOptionPlugin.FX, v2)
            }
            1 -> {
                val v1 = arg1.get() as FlowProvider
                val v2 = arg2.get() as SettingsStorage
                SettingsViewModel(v1, v2)
            }
            else -> {
                val v1 = arg1.get() as PositionRepository
                // The conversion helper is created directly here, not taken from a provider, so
                // every use case built gets its own helper.
                val v2 = CurrencyConversionHelper()
                val v3 = arg2.get() as BalanceMediator
                ClosedPositionCurrencyConversionUseCase(v1, v2, v3)
            }
        }
    }
}
