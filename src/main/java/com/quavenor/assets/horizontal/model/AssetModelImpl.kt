package com.quavenor.assets.horizontal.model

import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import repositories.TradingRepository

/**
 * The model of the horizontal asset list: the assets of each instrument type come from
 * [repository], those the list shows from [assetsSource]; [State] is what the list shows.
 */
class AssetModelImpl(val repository: TradingRepository, val assetsSource: AssetsSource) {

    /** Looks up the invest assets, by id, that the list's invest category shows. */
    val assetRepository = InvestAssets(repository)

    /** The invest assets of [repository], by id. */
    class InvestAssets(private val repository: TradingRepository) {
        /**
         * The invest asset [assetId] as soon as the invest assets are known; fails with
         * NoSuchElementException when there is no such asset.
         */
        fun getAsset(assetId: Int): io.reactivex.Single<Asset> =
            repository.observeAssets(com.quavenor.core.data.model.InstrumentType.INVEST_INSTRUMENT).firstOrError()
                .map { assets -> assets[assetId] ?: throw NoSuchElementException("No invest asset $assetId") }
    }

    /** The assets a balance can trade, looked up by the balance's id ([BalanceAssets.source]). */
    val assetsRepository = BalanceAssets(BalanceAssets.Source { assetsSource.observeAssets() })

    /** The assets of a balance, from [source]. */
    class BalanceAssets(val source: Source) {
        /** Where a balance's assets come from: the assets of the list, by id, whatever the balance. */
        fun interface Source {
            fun observeAssets(): Flowable<Map<Int, Asset>>

            /** The assets balance [balanceId] can trade: the list's assets, by id. */
            fun observeAssets(balanceId: Long): Flowable<Map<Int, Asset>> = observeAssets()
        }
    }

    /** Where the list's assets come from: the assets by their id. */
    fun interface AssetsSource {
        fun observeAssets(): Flowable<Map<Int, Asset>>
    }

    /**
     * What the list shows: the [categories] (tabs), the [assets] of the shown category
     * [categoryId], the categories opened out ([expandedCategories], by id) and the asset picked
     * ([selection]).
     */
    data class State(
        val categories: List<AssetCategory> = emptyList(),
        val assets: List<Entry> = emptyList(),
        val selection: Asset? = null,
        val categoryId: String? = null,
        val expandedCategories: Set<String> = emptySet(),
    )

    /** The assets found for one request, as rows. */
    data class AssetsState(val assets: List<Entry> = emptyList())

    /** One row of the list: an [asset]. */
    data class Entry(val asset: Asset)

    /** Collects the rows of each of [categories] from the assets by category id. */
    class CategoryCollector(
        @JvmField val categories: List<AssetCategory>,
        private val assetsByCategory: Map<String, List<Asset>>,
    ) {
        /** Adds the rows of [category] to [results], in the order of its assets. */
        fun collect(results: MutableList<in Entry>, category: AssetCategory) {
            assetsByCategory[category.id]?.mapTo(results) { Entry(it) }
        }
    }

    companion object {
        const val TAG = "AssetModelImpl"
    }
}
