/*
 * Orders closed assets first, because open ones map to 1 and closed ones to 0.
 */
package app.sorting

import app.asset.Asset

class AssetByClosedFirstComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int =
        (if (!a1.isClosed()) 1 else 0).compareTo(if (!a2.isClosed()) 1 else 0)
}
