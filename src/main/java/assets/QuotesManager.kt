package assets

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import io.reactivex.Flowable

/** The quotes the margin screens show. */
interface QuotesManager {
    /** The quotes of [asset], with the markup applied, as they come. */
    fun getQuotes(asset: MarginAsset): Flowable<MarkupQuote>

    /** The quotes of the asset [assetId] of [instrumentType] at [expirationType], with the markup, as they come. */
    fun observeMarkupQuote(
        assetId: Int,
        instrumentType: InstrumentType,
        expirationType: ExpirationType
    ): Flowable<MarkupQuote>
}
