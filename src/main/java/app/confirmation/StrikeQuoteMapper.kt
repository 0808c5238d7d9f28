package app.confirmation

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.StrikeOption

/**
 * Maps each quote of [side] (the call or the put at [strike] of [option]) to the price the fx
 * confirmation shows: the ask for a call and the bid for a put, with the asset's minor units; an
 * empty string while the quote is unavailable.
 */
class StrikeQuoteMapper(
    private val viewModel: FxConfirmationViewModel,
    private val option: StrikeOption,
    private val strike: Strike,
    private val side: Strike.Side,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val quote = value as OptionQuote
        if (!OptionQuote.isQuoteAvailable(quote)) return ""
        val price = if (side == strike.call()) quote.ask else quote.bid
        return AmountFormatter.format(price, option.asset.minorUnits)
    }
}
