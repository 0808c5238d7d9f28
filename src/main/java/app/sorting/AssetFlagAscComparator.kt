/*
 * Orders unflagged assets before flagged ones, because flagged maps to 1 and unflagged to 0.
 */
package app.sorting

import app.asset.Asset

class AssetFlagAscComparator : Comparator<Asset> {
    override fun compare(first: Asset, second: Asset): Int {
        return (if (first.isFlagged()) 1 else 0).compareTo(if (second.isFlagged()) 1 else 0)
    }
}
