/*
 * Orders assets ascending by getOrder, with the smallest value first.
 */
package app.sorting

import app.asset.Asset

class AssetByOrderComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int {
        return a1.getOrder().compareTo(a2.getOrder())
    }
}
