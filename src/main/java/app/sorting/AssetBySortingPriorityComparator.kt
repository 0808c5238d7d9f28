/*
 * Orders assets ascending by their type's sortingPriority, with the lowest value first.
 */
package app.sorting

import app.asset.Asset

class AssetBySortingPriorityComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int {
        return a1.getType().sortingPriority.compareTo(a2.getType().sortingPriority)
    }
}
