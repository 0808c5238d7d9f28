package app.callbacks9

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.Instrument
import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableFromCallable
import minprofit.MinProfitLimits
import numbers.toBigDecimalSafe
import pending.PendingInstrument
import swap.SwapDataLoader
import swap.SwapUiData

class MultiCaseHandler(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val a = receiver
        val b = argument
        when (kind) {
            0 -> {
                p1 as MarginInstrumentData
                val viewModel = (a as ContextLifecycleHandler).swapViewModel
                val expirationPeriod = p1.expirationPeriod
                b as Asset
                // Non-marginal assets load swap data through SwapDataLoader. Marginal ones observe
                // the repository using the instrument's expiration period.
                val swapData: Flowable<SwapUiData> = if (!b.instrumentType.isMarginal()) {
                    FlowableFromCallable(SwapDataLoader(b, 0))
                } else {
                    viewModel.swapRepository.observeSwapData(b, 0, 0.0, true, expirationPeriod)
                }
                return swapData
            }
            else -> {
                p1 as Instrument
                val viewModel = b as EllaTorMinProfitViewModel
                val regex = viewModel.inputRegex
                // The input text is kept only if regex.d returns true for it, and becomes null
                // otherwise.
                val input = (a as String)
                    .takeIf { regex.matches(it) }
                if (input != null) {
                    val decimal = input.toBigDecimalSafe()
                    // the outcome of the range check is not used
                    MinProfitLimits.range.contains(decimal)
                }
                if (p1 is PendingInstrument) {
                    p1
                }
                // Completes immediately for every input and instrument type.
                return Completable.complete()
            }
        }
    }
}
