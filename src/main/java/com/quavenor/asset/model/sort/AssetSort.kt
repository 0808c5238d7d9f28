/*
 * Gson-mapped sort choice of a type and an ascending flag that defaults to true, built from an
 * AssetSorting through from.
 */
package com.quavenor.asset.model.sort

import com.quavenor.asset.model.AssetSorting
import com.google.gson.annotations.SerializedName as b_2

class AssetSort(
    @b_2("type")
    val type: AssetSortType,
    @b_2("asc")
    val ascending: Boolean = true,
) {

    companion object {
        fun from(assetSorting: AssetSorting): AssetSort {
            return AssetSort(assetSorting.sortType, AssetSorting.isAscending(assetSorting))
        }
    }
}
