package app.callbacks9

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventResult
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.margin.format.MarginFormat
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.`StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$1`
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.`StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$3`
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.`StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$4`
import com.quavenor.tpsl.TpslState

/**
 * Each kind casts receiver and argument to different types. A receiver or argument of the wrong
 * type for its kind throws ClassCastException at the cast.
 */
class MultiCaseMapper(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val a = receiver
        val b = argument
        when (kind) {
            0 -> {
                p1 as MarkupQuote
                a as ContextLifecycleHandler
                b as Asset
                // Only margin forex prices pass through the pips calculator. Other types format
                // the raw price.
                val markupRate = if (b.instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT) {
                    a.pipsCalculator.convert(p1.price, b)
                } else {
                    p1.price
                }
                return ContextLifecycleHandler.formatValue(markupRate, b)
            }
            1 -> {
                p1 as CalendarEventResult
                b as LoadingDirection
                // A page with fewer than 100 events ends paging for this direction. A page of
                // exactly 100 leaves hasMore unchanged. The events are returned paired with the
                // direction either way.
                if (p1.events.size < 100) {
                    (a as ForexCalendarViewModel).pagingState(b).hasMore.set(false)
                }
                return b to p1.events
            }
            2 -> {
                p1 as LazyListScope
                val contentType =
                    `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$1`.INSTANCE
                val list = a as List<*>
                // Emits one item per list element. The key is null, so items are identified by
                // position.
                p1.items(
                    list.size,
                    null,
                    `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$3`(
                        contentType,
                        list
                    ),
                    asFunction<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        true,
                        `StakingYieldBottomSheetLayoutKt$Content$lambda$5$lambda$4$$inlined$items$default$4`(
                            list,
                            b as Function1<*, *>
                        )
                    ))
                )
                return Unit
            }
            3 -> {
                p1 as Pair<*, *>
                b as MarginFormat
                // The pair's formatted text is stored on the model, and only Unit is returned.
                val quantityString = b.formatQuantity(p1).toString()
                a as CrossMarginQuantityModelImpl
                a.quantityText.value = quantityString
                return Unit
            }

            4 -> {
                p1 as TpslState
                // copy takes these arguments by position, so their order must match the first two
                // TpslState properties.
                return p1.copy(
                    a as TPSLKind,
                    b as Boolean
                )
            }
            else -> {
                p1 as MarginAsset
                val positionFormat = (a as TradeDetailUseCaseImpl).positionFormat
                val currentPrice = (b as Position).currentPrice
                val minor = p1.minorUnits
                // The margin asset's minor units set the precision used to format the position's
                // current price.
                return positionFormat.formatAmount(currentPrice, minor)
            }
        }
    }
}

/**
 * [value] as the function type [T] without Kotlin's arity check, which a composable lambda (a function of
 * every arity, the first of them two) fails.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> asFunction(value: Any): T = value as T
