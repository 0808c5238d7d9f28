package app.functions12

import com.quavenor.core.data.model.OptionAssetType
import portfolio.support.CountriesLiveStreamFactory

/** Sorts the portfolio's chart rows by their kind of deal. */
object ChartUpdateFunction {
    /** The same order as the portfolio's lists ([CountriesLiveStreamFactory.assetTypeOrder]). */
    @JvmStatic
    fun toSortKey(type: OptionAssetType): Int = CountriesLiveStreamFactory.assetTypeOrder(type)
}
