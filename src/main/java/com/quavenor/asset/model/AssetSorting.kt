package com.quavenor.asset.model

import com.google.gson.annotations.SerializedName
import com.quavenor.asset.model.sort.AssetSortType

/**
 * How one asset category's list is sorted: by [sortType], ascending or not. Kept per category as
 * JSON in the user's preferences, under "<category name>:sorting".
 */
class AssetSorting(
    @SerializedName("category")
    val category: AssetCategoryType,
    @SerializedName("type")
    val sortType: AssetSortType,
    @SerializedName("asc")
    val ascending: Boolean = true,
) {
    fun category(): AssetCategoryType = category

    fun categoryType(): AssetCategoryType = category

    fun sortType(): AssetSortType = sortType

    /** True when the list is sorted by [type], ascending. */
    fun isAscending(type: AssetSortType): Boolean = sortType == type && ascending

    /** The rotation of [type]'s column arrow: 0 when sorted by it ascending, else 180 degrees. */
    fun rotationOf(type: AssetSortType): Float = if (isAscending(type)) 0.0f else 180.0f

    /** A sorting is valid when its category's header offers its sort type (a stored one may not). */
    fun isValid(): Boolean = sortType in typesOf(category)

    /** The category's default sorting, used in place of an invalid one. */
    fun fallback(): AssetSorting = from(category)

    /**
     * The sorting after a click on [type]'s column: a second click on the sorted column turns the
     * direction round; another column sorts by its type, ascending.
     */
    fun toggle(type: AssetSortType): AssetSorting =
        if (type == sortType) AssetSorting(category, type, !ascending) else AssetSorting(category, type, true)

    override fun equals(other: Any?): Boolean =
        other is AssetSorting && other.category == category && other.sortType == sortType && other.ascending == ascending

    override fun hashCode(): Int = (category.hashCode() * 31 + sortType.hashCode()) * 31 + ascending.hashCode()

    override fun toString(): String = "AssetSorting(category=$category, sortType=$sortType, ascending=$ascending)"

    companion object {
        @JvmStatic
        fun isAscending(sorting: AssetSorting): Boolean = sorting.ascending

        /** The category's default sorting: by the first type its header offers, ascending. */
        @JvmStatic
        fun from(category: AssetCategoryType): AssetSorting = AssetSorting(category, typesOf(category).first(), true)

        /**
         * The sort types of each category's header: margin assets by volume, change, spread and
         * leverage; spot assets by name, change and profit; expiring ones by name, change and
         * expiration; options by name, profit, popularity and volatility.
         */
        private fun typesOf(category: AssetCategoryType): List<AssetSortType> = when (category) {
            AssetCategoryType.FOREX, AssetCategoryType.STOCKS, AssetCategoryType.ETF, AssetCategoryType.CRYPTO,
            AssetCategoryType.COMMODITIES, AssetCategoryType.BONDS -> listOf(
                AssetSortType.BY_VOLUME, AssetSortType.BY_DIFF_1D, AssetSortType.BY_SPREAD, AssetSortType.BY_LEVERAGE,
            )
            AssetCategoryType.INVEST, AssetCategoryType.TRAILING -> listOf(
                AssetSortType.BY_NAME, AssetSortType.BY_DIFF_1D, AssetSortType.BY_SPOT_PROFIT,
            )
            AssetCategoryType.FX -> listOf(AssetSortType.BY_NAME, AssetSortType.BY_DIFF_1D, AssetSortType.BY_EXPIRATION)
            AssetCategoryType.UNKNOWN -> listOf(AssetSortType.BY_NAME)
            else -> listOf(
                AssetSortType.BY_NAME, AssetSortType.BY_PROFIT, AssetSortType.BY_POPULAR_TIER,
                AssetSortType.BY_VOLATILITY_TIER,
            )
        }
    }
}
