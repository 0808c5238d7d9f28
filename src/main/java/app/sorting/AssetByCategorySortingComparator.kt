/*
 * Orders assets ascending by their category's sortingPriority, so lower values come first.
 */
package app.sorting

import app.asset.Asset

class AssetByCategorySortingComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int {
        return a1.getCategory().sortingPriority.compareTo(a2.getCategory().sortingPriority)
    }
}
