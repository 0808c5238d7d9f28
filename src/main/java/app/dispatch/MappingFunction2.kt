/*
 * Bundles many small one-argument transforms and error loggers into one Function1; type is fixed
 * at construction and selects which body invoke runs. Each branch first casts the argument to the
 * type it expects, so an argument of another type throws ClassCastException. Branches that only
 * log or update state return Unit. Branches 8 and 10 log a Throwable as an error, and branch 11
 * and the else branch log one as a warning, each under a view model's tag. Branch 13 pushes each
 * margin position into PositionManager.
 */
package app.dispatch

import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.zenmerio.ChartSeries
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.ui.compose.collapsing_toolbar.ExitUntilCollapsedState
import com.quavenor.deposit.dark.perform.promocode.available.AvailablePromocodesViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.leaderboard.ui.left_menu.benefits.info.LeaderboardBenefitsRootViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioOrderAdapter
import com.quavenor.tpsl.ExistedTpsl
import com.quavenor.tpsl.TpslViewModel
import logging.Logger2
import manager.PositionManager
import margin.MarginPositionItem
import margin.PositionTpslMapper
import selection.InstrumentSelector

//transform
class MappingFunction2(val type: Int) : Function1<Any?, Any?> {
    override operator fun invoke(parameterValue: Any?): Any? {
        when(type) {
            0 -> {
                // Flattens the values of all nested maps into one list
                parameterValue as Map<*, *>
                val result: MutableList<Any?> = ArrayList()
                for (entry in parameterValue) {
                    // Only one level is flattened. For example, {a → {1 → x, 2 → y}, b → {3 → z}}
                    // gives [x, y, z], in outer then inner iteration order. A value that is not a
                    // map throws.
                    result.addAll((entry.value as Map<*, *>).values)
                }
                return result
            }
            1 -> {
                parameterValue as Order
                val sl = PositionTpslMapper.stopLossLevel(parameterValue)
                val tp = PositionTpslMapper.takeProfitLevel(parameterValue)
                return ExistedTpsl(sl, tp)
            }
            2 -> {
                parameterValue as Map<*, *>
                // Both bounds must be present as Ints: a missing key gives null and the cast
                // throws. IntRange(minHeight, maxHeight) with min above max is just an empty
                // range, not an error.
                val minHeight = parameterValue["MinHeight"] as Int
                val maxHeight = parameterValue["MaxHeight"] as Int
                val heightRange = IntRange(minHeight, maxHeight)
                val scrollPosition: Float = parameterValue["ScrollOffset"] as Float
                return ExitUntilCollapsedState(heightRange, scrollPosition)
            }
            3 -> {
                parameterValue as ChartSeries
                return parameterValue.value()
            }
            4 -> {
                parameterValue as InvestQuantityRepository.Selection
                // True only for the AMOUNT selection; every other selected type gives false.
                return parameterValue.selectedType == InvestQuantityRepository.SelectedType.AMOUNT

            }
            5 -> {
                parameterValue as IQBusState
                return parameterValue == IQBusState.CONNECTED

            }
            6 -> {
                parameterValue as ChartIndicator2
                return parameterValue.value()
            }
            7 -> {
                parameterValue as AudEvent<*>
                // The nullable cast lets an event without data map to null instead of throwing.
                return parameterValue.data as Position?
            }
            8 -> {
                parameterValue as Throwable
                Logger2.error(LeaderboardBenefitsRootViewModel.TAG, "Error when observing benefits feature params", parameterValue)
                return Unit

            }
            9 -> {
                parameterValue as List<*>
                val mappedItems = ArrayList<PortfolioOrderAdapter>(parameterValue.size)
                for (item in parameterValue) {
                    mappedItems.add(PortfolioOrderAdapter(item as PortfolioOrder))
                }
                return mappedItems
            }
            10 -> {
                parameterValue as Throwable
                Logger2.error(AvailablePromocodesViewModel.TAG, "Error when observing available promocode items", parameterValue)
                return Unit

            }
            11 -> {
                // The cast is nullable here, unlike in branches 8 and 10, so a null argument
                // passes it and reaches the warning.
                parameterValue as Throwable?
                Logger2.warn(TpslViewModel.TAG, "Error price", parameterValue)
                return Unit

            }
            12 -> {
                parameterValue as Double
                // The value is paired with a fixed true flag; for example, 1.5 gives (1.5, true).
                return Pair(parameterValue, true)
            }
            13 -> {
                parameterValue as List<*>
                for (position in parameterValue) {
                    position as MarginPositionItem
                    // InstrumentSelector.current() is read once per position rather than once for
                    // the whole list.
                    PositionManager.update(position, InstrumentSelector.current())
                }
                return Unit

            }
            14 -> {
                parameterValue as String
                // The match is exact and case-sensitive, so "Bank_card" gives false.
                return parameterValue == "bank_card"
            }
            else -> {
                parameterValue as Throwable?
                Logger2.warn(FxConfirmationViewModel.TAG, "Error get option price updates", parameterValue)
                return Unit

            }
        }
    }
}
