/*
 * A stateless Function1 whose kind picks one small callback: field extractors and mappers,
 * predicates, a JSON parser, a subscriber counter and several error loggers. Kinds 0 to 17 have
 * their own branches, and every other value returns the portfolio manager's positions. The
 * argument is cast to the type the chosen case expects, so a mismatch throws ClassCastException.
 */
package app.callbacks2

import app.callbacks4.InstrumentEvent
import app.lambda.CoreExtensions
import app.lambda.JsonParser
import app.logging.Logger2
import app.streams.SharedStream
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.auth.response.ChangeEmailResponse
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.menu.MenuViewModel
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.tradinghistory.TradingHistoryFilters

class SwitchingFunction(
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Ignores its argument and logs the failure with a null throwable under the tpsl
                // dialog tag.
                Logger2.error(
                    MarginTpslDialogViewModel.TAG,
                    "Unable to get general tpsl arguments",
                    null
                )

                return Unit
            }
            1 -> {
                val instrumentEvent = p1 as InstrumentEvent
                val instrument = instrumentEvent.instrument

                return instrument
            }
            2 -> {
                val tradingHistoryFilters = p1 as TradingHistoryFilters
                // Pairs the instrument filter and the time filter, in that order.
                return Pair(tradingHistoryFilters.instrumentFilter, tradingHistoryFilters.timeFilter)
            }
            3 -> {
                // An empty Optional gives a null instrument, so Optional.of receives null stop
                // levels.
                val marginInstrumentData: MarginInstrumentData? =
                    (p1 as Optional<*>).value as MarginInstrumentData?
                val optional = Optional.of(
                    marginInstrumentData?.stopLevels
                )

                return optional
            }
            4 -> {
                // Reports the upload error with the throwable passed in; an argument that is not a
                // Throwable fails the cast.
                Logger2.report("Error while document uploading", p1 as Throwable)

                return Unit
            }
            5 -> {
                // Only the first subscriber starts the stream
                if (SharedStream.subscribers.incrementAndGet() == 1) {
                    Logger2.debug(SharedStream.TAG, "doOnSubscribe", null)
                    SharedStream.schedule(0L)
                }

                return Unit
            }
            6 -> {
                val balanceData = p1 as BalanceData
                return balanceData.currency()
            }
            7 -> {
                val balanceData = p1 as BalanceData
                return balanceData.balance
            }
            8 -> {
                val it: Throwable = p1 as Throwable
                Logger2.warn(
                    CoreExtensions.logTag(MenuViewModel::class),
                    "Error while logout",
                    it
                )

                return Unit
            }
            9 -> {
                val result = p1 as InvestQuantityRepository.QuantityResult
                // Predicate that is true when the repository returned no quantity.
                return result.quantity == null
            }
            10 -> {
                return Optional.of(p1)
            }
            11 -> {
                Logger2.error(
                    PortfolioListViewModel.TAG,
                    "Could not sell position",
                    p1 as Throwable
                )

                return Unit
            }
            12 -> {
                // Parses the JSON string as a ChangeEmailResponse.
                return JsonParser.fromJson(ChangeEmailResponse::class.java, p1 as String) as ChangeEmailResponse
            }
            13 -> {
                val deposit = p1 as DepositRouter
                return deposit.goBackToMethod()
            }
            14 -> {
                // True for every list state except IDLE.
                return p1 as AudListState<*> != AudListState.IDLE
            }
            15 -> {
                Logger2.error(
                    EvleLioTradeViewModel.TAG,
                    "Error during change time speed",
                    p1 as Throwable
                )

                return Unit
            }
            16 -> {
                // The event item must be an Order, or the cast throws.
                return (p1 as AudEvent<*>).item as Order
            }
            17 -> {
                // Pairs the value with a fixed false flag.
                return Pair((p1 as Double), false)
            }
            else -> {
                // Reached for any kind outside 0 to 17.
                return (p1 as PortfolioManager).getPositions()
            }
        }
    }

}
