/*
 * Orders assets ascending by comparing their getCode values with compareTo.
 */
package app.sorting

import app.asset.Asset

class AssetByCodeComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int {
        return a1.getCode().compareTo(a2.getCode())
    }
}
