package app.callbacks9

import app.pricing.calc.PipsCalculator
import com.quavenor.core.microservices.fininfo.ConditionsFinInfoRequests
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import swap.SwapViewModel

/** The asset conditions screen, as the dispatch callbacks of this package reach it. */
interface ContextLifecycleHandler {
    /** The model of the swap block of the screen. */
    val swapViewModel: SwapViewModel

    /** The fin-info requests the screen loads an asset's conditions with. */
    val conditionsService: ConditionsFinInfoRequests
        get() = ConditionsFinInfoRequests

    /** What turns a margin forex price into trader pips. */
    val pipsCalculator: Pips
        get() = Pips

    /** Trader pips of a price ([PipsCalculator.pipsToTraderPips]). */
    object Pips {
        fun convert(value: Double, asset: Asset): Double = PipsCalculator.pipsToTraderPips(value, asset)
    }

    companion object {
        /** [value] with as many decimals as [asset]'s prices have. */
        @JvmStatic
        fun formatValue(value: Double, asset: Asset): String = AmountFormatter.format(value, asset.precision)
    }
}
