package app.tickers

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Pairs a quote with the [asset] it is a quote of; kind 4 is the only kind built. */
class AssetQuoteFunction(val asset: Asset, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> Pair(asset, p1 as MarkupQuote)
        else -> throw IllegalStateException("Unknown asset quote function kind $kind")
    }
}
