package portfolio.support

import com.quavenor.core.data.model.OptionAssetType

/** The place of each kind of deal in the portfolio's lists. */
object CountriesLiveStreamFactory {
    /** Lower comes first: the order of [OptionAssetType]'s values. */
    @JvmStatic
    fun assetTypeOrder(type: OptionAssetType): Int = type.ordinal
}
