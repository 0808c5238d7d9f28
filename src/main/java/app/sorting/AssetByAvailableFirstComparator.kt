/*
 * Orders available assets first, because unavailable ones map to 1 and available ones to 0.
 */
package app.sorting

import app.asset.Asset

class AssetByAvailableFirstComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int =
        (if (!a1.isAvailable()) 1 else 0).compareTo(if (!a2.isAvailable()) 1 else 0)
}
