package combiners

import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instruments.StrikeOption
import io.reactivex.functions.Function4

/**
 * The texts of the digital confirmation's quote row for the selected [strike] of [option]: the
 * price of the side that [viewModel]'s confirmation is on (the ask for a call, the bid for a put)
 * and the asset's spot price, both to the asset's precision. The amounts (the one the deal starts
 * with and the one typed in) only make the row be worked out again.
 */
class DigitalQuotesCombiner(
    val viewModel: DigitalConfirmationViewModel,
    val strike: Strike,
    val option: StrikeOption,
) : Function4<Any, Any, Any, Any, Pair<String, String>> {
    override fun apply(startAmount: Any, typedAmount: Any, quote: Any, spot: Any): Pair<String, String> {
        val optionQuote = quote as OptionQuote
        val price = if (viewModel.confirmationState().isCall) optionQuote.ask else optionQuote.bid
        val format = "%.${option.asset.precision}f"
        return Pair(String.format(format, price), String.format(format, (spot as Candle).close()))
    }
}
