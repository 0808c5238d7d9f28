package margin

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import io.reactivex.Flowable
import java.math.BigDecimal

/** Margin sums in static form, for the dispatch callbacks. */
object MarginCalculatorApi {

    /**
     * The margin of the smallest deal of [asset] (its minimum quantity) with the account currency,
     * from [provider]'s calculator of the asset's type, again as that changes.
     */
    @JvmStatic
    fun observeMargin(provider: MarginProvider, asset: MarginAsset): Flowable<Pair<BigDecimal, Currency>> =
        provider.calculations(asset.instrumentType).observeMargin(asset, BigDecimal.valueOf(asset.minQty))
}
