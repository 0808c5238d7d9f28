package confirmation.marginforex.ui

import com.quavenor.fragment.rightpanel.loader_open_position.LoaderOpenPositionUseCaseImpl
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import kotlin.jvm.functions.Function1

/**
 * Mode 0 updates the price state of the view model when the price input gains or loses focus;
 * any other mode passes the flag to a [LoaderOpenPositionUseCaseImpl] when an error arrives.
 */
class ConfirmationStateMapper(
    private val mode: Int,
    private val flag: Boolean,
    private val target: Any
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val state = value as MarginForexConfirmationViewModel.PriceState
                var price = state.price
                val precision = state.precision
                val isMarketOrder: Boolean
                // A price below the smallest step falls back to the current price as a market order
                if (price < 1.0 / Math.pow(10.0, precision.toDouble())) {
                    price = state.currentPrice
                    isMarketOrder = true
                } else {
                    isMarketOrder = state.isMarketOrder
                }
                // The text is reformatted only when focus is lost, so typing is never overwritten.
                // isDirty is set on every focus change.
                return state.copy(
                    price = price,
                    priceText = if (!flag) MarginForexConfirmationViewModel.formatPrice(price, precision) else state.priceText,
                    isMarketOrder = isMarketOrder,
                    isPriceFocused = flag,
                    isDirty = true
                )
            }
            else -> {
                (target as LoaderOpenPositionUseCaseImpl).setLoadingState(flag, false)
                // Other modes return Unit rather than a state, so callers must not cast the
                // result.
                return Unit
            }
        }
    }
}
