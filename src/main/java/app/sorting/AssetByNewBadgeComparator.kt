/*
 * Puts assets whose badge is both new and visible first: those badges map to 0 and all others to
 * 1, so a new but hidden badge sorts later.
 */
package app.sorting

import app.asset.Asset

class AssetByNewBadgeComparator : Comparator<Asset> {
    override fun compare(a1: Asset, a2: Asset): Int = a1.getNewBadge().let {
        when {
            it.isNew && it.isVisible -> 0
            else -> 1
        }
    }.compareTo(
        a2.getNewBadge().let {
            when {
                it.isNew && it.isVisible -> 0
                else -> 1
            }
        }
    )
}
