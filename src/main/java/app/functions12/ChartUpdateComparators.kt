/*
 * Both comparators order items by the key that ChartUpdateFunction.toSortKey gives their option
 * asset type. AssetTypeComparator casts items to PositionItem and converts the position's
 * instrument type, while InstrumentComparator casts items to AssetGroupItem and reads
 * optionAssetType directly.
 */
package app.functions12

import kotlin.comparisons.compareValues
import portfoliogroups.AssetGroupItem
import portfolioitems.PositionItem

class AssetTypeComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        // compareValues uses the keys' natural order. Items of another type throw
        // ClassCastException before any comparison is made.
        return compareValues(
            ChartUpdateFunction.toSortKey((left as PositionItem).position.instrumentType.toOptionAssetType()),
            ChartUpdateFunction.toSortKey((right as PositionItem).position.instrumentType.toOptionAssetType())
        )
    }
}

class InstrumentComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return compareValues(
            ChartUpdateFunction.toSortKey((left as AssetGroupItem).optionAssetType),
            ChartUpdateFunction.toSortKey((right as AssetGroupItem).optionAssetType)
        )
    }
}
