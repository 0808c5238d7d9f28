package handlers

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.Instrument

/**
 * Shows each quote of [instrument] on [viewModel]: its bid and ask, as numbers and as text, and
 * its spread; [kind] only named the caller's case.
 */
class InstrumentUpdateHandler(
    val kind: Int,
    val viewModel: IsolatedMarginViewModel,
    val instrument: Instrument,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val quote = p1 as MarkupQuote
        val asset = instrument.asset
        viewModel.bid = quote.bid
        viewModel.ask = quote.ask
        viewModel.bidText.postValue(viewModel.priceFormatter.formatPrice(quote.bid, asset))
        viewModel.askText.postValue(viewModel.priceFormatter.formatPrice(quote.ask, asset))
        viewModel.spreadText.postValue(viewModel.spreadFormatters[instrument.type].format(quote.spread, asset))
        return Unit
    }
}
