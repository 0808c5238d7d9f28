package app.tickers

import com.quavenor.asset.model.MarkupQuote
import io.reactivex.functions.Function

/** The Rx mapper of an asset's quote stream: hands each quote to [function]; kind 4 is the only kind built. */
class AssetQuoteMapper(val function: (Any?) -> Any?, val kind: Int) : Function<MarkupQuote, Any?> {
    override fun apply(quote: MarkupQuote): Any? = when (kind) {
        4 -> function(quote)
        else -> throw IllegalStateException("Unknown asset quote mapper kind $kind")
    }
}
