/*
 * Applies one of several unrelated actions to a single untyped argument, picked by the integer
 * kind fixed at construction. Some branches map the argument to a new value, such as a cleared
 * OptionState or a list of instrument types. The others log it as a warning or error and yield
 * Unit. Each branch casts the argument to the type it expects, so a caller must pair each kind
 * with a matching input or get a ClassCastException.
 */
package app.trading.option

import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.billing.response.deposit.isSupported
import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.core.util.Optional
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.InstrumentItem
import com.quavenor.islamic.ui.updates.IslamicUpdatesViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.vellarex.VideosHelper
import app.balance.ReplenishDemoBalanceUseCase
import app.callbacks7.OptionState
import app.config.InstrumentConfig
import app.logging.Logger

internal class ActionDispatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Clears the quotes and disables both trade directions
            0 -> return (o as OptionState).copy(isBuyEnabled = false, isSellEnabled = false, formattedSpread = null, quotes = StrikeQuotes.EMPTY)
            1 -> return VideosHelper.Update(tag = o as Tag)
            // A missing config and a config with a null type list both give an empty list, never
            // null.
            2 -> return ((o as Optional<*>).value as InstrumentConfig?)?.instrumentTypes ?: emptyList<InstrumentType>()
            3 -> Logger.warn(RoomViewModel.TAG, "error send chat typing", o as Throwable)
            4 -> Logger.error(ChartSubscriptionsHelper.TAG, "Error during observing time sync", o as Throwable)
            5 -> return (o as PortfolioProvider).observePortfolio()
            // An instrument with no expiration counts as unavailable.
            6 -> return (o as InstrumentItem).expiration?.isAvailable ?: false
            // Anything that is not a PaymentMethod yields false before the cast is reached, and a
            // PaymentMethod must also be a CashboxItem.
            7 -> return o is PaymentMethod && (o as CashboxItem).isSupported()
            8 -> Logger.warn(IslamicUpdatesViewModel.TAG, "Error set islamic popup shown", o as Throwable)
            else -> Logger.warn(ReplenishDemoBalanceUseCase.TAG, "Error while refill practice balance", o as Throwable)
        }
        // Logging branches fall through to here, so every kind returns a non-null value.
        return Unit
    }
}
