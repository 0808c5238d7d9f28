/*
 * Three comparators put position rows, tab rows and option rows in one shared asset-type order.
 * Each ranks a row by the value CountriesLiveStreamFactory.assetTypeOrder returns for its asset
 * type.
 */
package portfolio.support

import optionrows.OptionRow
import app.portfolio.margin2.PositionRow
import tabrows.TabRow

class StatRowComparator : Comparator<PositionRow> {
    override fun compare(
        a: PositionRow,
        b: PositionRow
    ): Int {
        // Rows whose asset types get the same order compare as 0, so their relative order is left
        // to the sort that uses this comparator.
        return compareValues(
            CountriesLiveStreamFactory.assetTypeOrder(a.assetType),
            CountriesLiveStreamFactory.assetTypeOrder(b.assetType),
        )
    }
}

class TabRowComparator : Comparator<TabRow> {
    override fun compare(
        a: TabRow,
        b: TabRow
    ): Int {
        return compareValues(
            CountriesLiveStreamFactory.assetTypeOrder(a.assetType),
            CountriesLiveStreamFactory.assetTypeOrder(b.assetType),
        )
    }
}

class AssetTypeComparator : Comparator<OptionRow> {
    override fun compare(
        a: OptionRow,
        b: OptionRow
    ): Int {
        // The key comes from the row's position, converted with toOptionAssetType so that it ranks
        // on the same scale as the other two comparators.
        return compareValues(
            CountriesLiveStreamFactory.assetTypeOrder(a.position.instrumentType.toOptionAssetType()),
            CountriesLiveStreamFactory.assetTypeOrder(b.position.instrumentType.toOptionAssetType()),
        )
    }
}
