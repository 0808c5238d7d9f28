package assets

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import io.reactivex.Flowable

/** The quotes the margin screens show. */
interface QuotesManager {
    /** The quotes of [asset], with the markup applied, as they come. */
    fun getQuotes(asset: MarginAsset): Flowable<MarkupQuote>
}
