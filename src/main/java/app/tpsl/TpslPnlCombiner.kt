package app.tpsl

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.functions.Function3

/** The position's profit or loss with the price of the deal's side in the latest quote of its asset. */
class TpslPnlCombiner(@JvmField val viewModel: TpslViewModel) : Function3<Any, Any, Any, Any> {
    override fun apply(pnl: Any, quote: Any, asset: Any): Any =
        TpslViewModel.Pnl((pnl as Number).toDouble(), viewModel.calculatePrice(quote as MarkupQuote), asset as Asset)
}
