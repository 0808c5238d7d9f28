/*
 * Applies one of sixteen numbered behaviours or a fallback, chosen by kind, to a single input cast
 * to whatever type that kind expects. The kinds fall into four groups: error handlers that log or
 * assert and return Unit, mappers that extract or convert a value, predicates that return a
 * Boolean, and side effects on a holder. A kind paired with an input of the wrong type fails with
 * ClassCastException.
 */
package app.functions7

import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.cashback.ResultMapper
import auth.ServerClock
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.asset.repository.favorite.FavoriteAssetConfig
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.configuration.response.StateResponse
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.position.Position
import common.CommonLog
import expiration.ExpirationController
import holders.ObjectHolder
import logging.Logger2

class MultiActionFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = value as IQFragment
                fragment.close()
                return Unit
            }
            1 -> {
                val indicator = value as ChartIndicator
                // Returns the title of the indicator's type rather than of the indicator itself.
                return indicator.type.title
            }
            2 -> {
                val it = value as Throwable
                Logger2.d(TradeFragment.TAG, "Unable observe asset", it)
                return Unit
            }
            3 -> {
                val it = value as Throwable
                Assert.fail("Did not create KYC menu item", it)
                return Unit
            }
            4 -> {
                // The input is ignored; only the start time is returned.
                return ServerClock.getStartTime()
            }
            5 -> {
                val layoutComp = value as TextInputLayout
                return ViewUtils.observeError(layoutComp, ViewUtils.StartLeft)
            }
            6 -> {
                val it = value as Optional<*>
                // An empty Optional or a null value falls back to a freshly constructed default
                // config.
                val config = it.value as FavoriteAssetConfig?
                return config ?: FavoriteAssetConfig()
            }
            7 -> {
                val event = value as InstrumentEvent
                // Any other event type yields false; an InstrumentChanged passes if it carries
                // flag 1 or flag 2.
                return if (event !is InstrumentChanged)
                    false
                else
                    event.hasFlag(1) || event.hasFlag(2)
            }
            8 -> {
                val manager = value as PortfolioManager
                return manager.getPositions()
                    .map(ResultMapper(4))
            }
            9 -> {
                val it = value as Throwable
                Logger2.e(CommonLog.TAG, it)
                return Unit
            }
            10 -> {
                val event = value as AudEvent<*>
                // The event's item must be a Position, or the cast throws.
                return event.item as Position
            }
            11 -> {
                val it = value as Throwable
                Logger2.d(ExpirationController.TAG, "Error change expiration", it)
                return Unit
            }
            12 -> {
                val it = value as Position
                // Predicate that keeps open positions and drops closed ones.
                return !it.isClosed
            }
            13 -> {
                val it = value as StateResponse
                return it.getStates()
            }
            14 -> {
                // Currencies keyed by their name
                val currencies = value as List<*>
                // The capacity is sized so every entry fits without a resize, with a floor of 16;
                // 30 currencies give 30*4/3+1 = 41, while 9 give 13, which is raised to 16.
                val capacity = currencies.size * 4 / 3 + 1
                val currenciesByName = LinkedHashMap<String, Any?>(
                    if (capacity < 16) 16 else capacity
                )
                for (element in currencies) {
                    // Each element must be a Currency. On a duplicate name the later currency
                    // replaces the value, but the key keeps its first insertion position.
                    currenciesByName.put((element as Currency).name, element)
                }
                return currenciesByName
            }
            15 -> {
                val list = value as List<*>
                // The whole list is handed over as received, without copying or filtering.
                ObjectHolder.update(
                    list
                )
                return Unit
            }
            else -> {
                // The throwable may be null here and is still passed on to report.
                val e = value as Throwable?
                val TAG = ForexConfirmationViewModel.TAG
                Logger2.report(TAG, "Error getSelectedBalance", e)
                return Unit
            }
        }
    }
}
