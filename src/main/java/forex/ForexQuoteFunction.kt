package forex

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel

/**
 * [kind] tags the call site (6 is the only one built). A quote of [instrument] becomes an update of the confirmation's
 * price state ([target] is the ForexConfirmationViewModel), in the same way its own market price
 * stream does: the market price is the deal's side of the quote (the ask for a buy, the bid for
 * a sell); the price follows it only in market mode.
 */
class ForexQuoteFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val instrument: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val quote = value as MarkupQuote
        val viewModel = target as ForexConfirmationViewModel
        val marketPrice = if (viewModel.args.isBuy) quote.ask else quote.bid
        return { state: ForexConfirmationViewModel.PriceState ->
            val marketFormattedPrice = AmountFormatter.format(marketPrice, state.active.precision)
            state.copy(
                price = if (state.isMarket) marketPrice else state.price,
                formattedPrice = if (state.isMarket) marketFormattedPrice else state.formattedPrice,
                marketPrice = marketPrice,
                marketFormattedPrice = marketFormattedPrice,
            )
        }
    }
}
