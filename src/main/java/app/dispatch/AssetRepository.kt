package app.dispatch

import android.util.SparseArray
import annotations.ExperimentalApi
import com.quavenor.asset.model.AssetNewBadge
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import dependencies.DependencyContainer
import reactive.Completable
import reactive.Flowable
import reactive.Flowable2

interface AssetRepository {

    fun updateAsset(asset: Asset): Completable

    fun getAllAssetsByType(): Flowable<Map<InstrumentType, Map<Int, Asset>>>

    fun requestAssets(instrumentType: InstrumentType)

    fun getAssetsMap(instrumentType: InstrumentType): Flowable<Map<Int, Asset>>

    /**
     * The asset [assetId] of [instrumentType] as soon as the assets are known; fails with
     * NoSuchElementException when there is no such asset.
     */
    fun getAsset(assetId: Int, instrumentType: InstrumentType): io.reactivex.Single<Asset> =
        getAssetsMap(instrumentType).firstOrError()
            .map { assets -> assets[assetId] ?: throw NoSuchElementException("No asset $assetId of $instrumentType") }

    fun getAssetsByTypeMap(): Flowable<Map<InstrumentType, Map<Int, Asset>>>

    fun insertAsset(asset: Asset): Completable

    fun getAssetsSparseArray(): Flowable<SparseArray<Asset>>

    fun getAssetIds(instrumentType: InstrumentType): Flowable<Set<Int>>

    fun getTopAssets(instrumentType: InstrumentType): Flowable<Map<Int, TopAsset>>

    fun getLeverages(instrumentType: InstrumentType): Flowable<Map<LeverageKey, LeverageInfo>>

    fun getCommissions(instrumentType: InstrumentType): Flowable<Map<Int, Commission>>

    fun getAssets(): Flowable<List<Asset>>

    fun getNewBadges(instrumentType: InstrumentType): Flowable<Map<Int, AssetNewBadge>>

    fun observeAsset(id: Int, instrumentType: InstrumentType): Flowable2

    fun isLoaded(): Flowable<Boolean>

    fun getAssetsList(instrumentType: InstrumentType): Flowable<List<Asset>>

    @ExperimentalApi
    fun reset(type: InstrumentType?)

    /**
     * This companion implements the interface itself by forwarding every call to delegate, so
     * callers can use the repository through the type name, as in AssetRepository.getAssets().
     */
    @ExperimentalApi
    companion object : AssetRepository {
        // Read once, when the companion is first initialized. Dependencies.deps must be assigned
        // before then, or the lateinit access throws. Reassigning deps afterwards does not change
        // this delegate.
        val delegate: AssetRepository = Dependencies.deps.assetRepository()

        override fun updateAsset(asset: Asset): Completable {
            return delegate.updateAsset(asset)
        }

        override fun getAllAssetsByType(): Flowable<Map<InstrumentType, Map<Int, Asset>>> {
            return delegate.getAllAssetsByType()
        }

        override fun requestAssets(instrumentType: InstrumentType) {
            delegate.requestAssets(instrumentType)
        }

        override fun getAssetsMap(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> {
            return delegate.getAssetsMap(instrumentType)
        }

        override fun getAssetsByTypeMap(): Flowable<Map<InstrumentType, Map<Int, Asset>>> {
            return delegate.getAssetsByTypeMap()
        }

        override fun insertAsset(asset: Asset): Completable {
            return delegate.insertAsset(asset)
        }

        override fun getAssetsSparseArray(): Flowable<SparseArray<Asset>> {
            return delegate.getAssetsSparseArray()
        }

        override fun getAssetIds(instrumentType: InstrumentType): Flowable<Set<Int>> {
            return delegate.getAssetIds(instrumentType)
        }

        override fun getTopAssets(instrumentType: InstrumentType): Flowable<Map<Int, TopAsset>> {
            return delegate.getTopAssets(instrumentType)
        }

        override fun getLeverages(instrumentType: InstrumentType): Flowable<Map<LeverageKey, LeverageInfo>> {
            return delegate.getLeverages(instrumentType)
        }

        override fun getCommissions(instrumentType: InstrumentType): Flowable<Map<Int, Commission>> {
            return delegate.getCommissions(instrumentType)
        }

        override fun getAssets(): Flowable<List<Asset>> {
            return delegate.getAssets()
        }

        override fun getNewBadges(instrumentType: InstrumentType): Flowable<Map<Int, AssetNewBadge>> {
            return delegate.getNewBadges(instrumentType)
        }

        override fun observeAsset(id: Int, instrumentType: InstrumentType): Flowable2 {
            return delegate.observeAsset(id, instrumentType)
        }

        override fun isLoaded(): Flowable<Boolean> {
            return delegate.isLoaded()
        }

        override fun getAssetsList(instrumentType: InstrumentType): Flowable<List<Asset>> {
            return delegate.getAssetsList(instrumentType)
        }

        /** The assets of [instrumentType] as a list, now and on each change. */
        fun assetsStream(instrumentType: InstrumentType): io.reactivex.Flowable<List<Asset>> =
            delegate.getAssetsList(instrumentType)

        /**
         * The binary-option assets of [instrumentType] keyed by their id as text, now and on each
         * change (binary and turbo maps are merged by these keys).
         */
        fun binaryAssetsStream(instrumentType: InstrumentType): io.reactivex.Flowable<Map<String, Asset>> =
            delegate.getAssetsMap(instrumentType).map { assets -> assets.mapKeys { it.key.toString() } }

        /**
         * The top assets of [instrumentType] by asset id, now and on each change; none until the
         * region's come, so that an asset list shows its rows before them.
         */
        fun portfolioStream(instrumentType: InstrumentType): io.reactivex.Flowable<Map<Int, TopAsset>> =
            delegate.getTopAssets(instrumentType).startWith(emptyMap<Int, TopAsset>())

        /** The ids of the assets of [instrumentType] that are listed now, and on each change. */
        fun expirationStream(instrumentType: InstrumentType): io.reactivex.Flowable<Set<Int>> =
            delegate.getAssetIds(instrumentType)

        // The delegate is always reset without an instrument type filter
        @ExperimentalApi
        override fun reset(type: InstrumentType?) {
            // The type argument is ignored, so passing a specific instrument type has the same
            // effect as passing null.
            delegate.reset(null)
        }

    }

    /**
     * The app's repository as a static front door, under the names its callers use: assetDao and
     * assets are the repository itself (the companion's delegate); reset is static for Java callers.
     */
    @ExperimentalApi
    object DEFAULT {
        val assetDao: AssetRepository get() = Companion

        val assets: AssetRepository get() = Companion

        fun getTopAssets(instrumentType: InstrumentType): Flowable<Map<Int, TopAsset>> =
            Companion.getTopAssets(instrumentType)

        @JvmStatic
        fun reset(type: InstrumentType?) {
            Companion.reset(type)
        }
    }

    @ExperimentalApi
    object Dependencies {
        /**
         * Must be set before the first use of the AssetRepository companion, because the delegate
         * is taken from it during companion initialization.
         */
        lateinit var deps: DependencyContainer
    }
}
