package app.forex

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import forexfunctions.ForexFunctionFactory

/**
 * Reads the quotes of [instrument] for the forex confirmation of [viewModel]: each quote becomes the
 * price of the side the view model's arguments chose (ask to buy, bid to sell). [kind] tags the
 * call site.
 */
class ForexInstrumentObserver(
    val viewModel: ForexConfirmationViewModel,
    val instrument: CfdInstrument,
    val kind: Int,
) : ForexFunctionFactory {
    override fun invoke(p1: Any?): Any? = (p1 as MarkupQuote).getPrice(viewModel.args.isBuy)
}
