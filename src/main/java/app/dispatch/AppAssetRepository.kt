package app.dispatch

import android.util.SparseArray
import app.account.ConfigurationRepository
import app.callbacks4.SwitchedFunction2
import app.callbacks6.SwitchCallback
import auth.AuthSession
import auth.SocketConnectionState
import com.quavenor.asset.repository.AssetNewBadgeRepository
import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.asset.repository.TopAssetsSource
import com.quavenor.core.data.requests.CommissionRequestsV2
import com.quavenor.core.data.requests.RisksCommissionRequestsImpl
import com.quavenor.asset.model.AssetNewBadge
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import repositories.InstrumentRepository
import repositories.TrailingRepository
import topassets.TopAssetsRequests

/**
 * The app's [AssetRepository] (what [AssetRepository.Companion] forwards to): keeps the assets of
 * each instrument type, loaded from the trading service ("get-underlying-list") on the first ask
 * for a type, and emits them again on each change. Leverages and commissions are read from their
 * services for the [auth] account; the top assets of each type are those of the account's region
 * ([topAssetsSource]: "get-top-assets"); the new badges of each type are those of the running
 * app's [AssetNewBadgeRepository.instance].
 */
class AppAssetRepository(private val auth: AuthSession, private val topAssetsSource: TopAssetsSource) : AssetRepository {

    /** The repository of [auth]'s account, with the first-commit top assets repository of its region. */
    constructor(auth: AuthSession) : this(
        auth,
        TopAssetsRepositoryImpl(SocketConnectionState.DEFAULT, auth, ConfigurationRepository, CommissionRequestsV2(), TopAssetsRequests()),
    )

    /** The app's brand images (first-commit AssetSettingsSource), which the margin and option assets are given. */
    private val brandImages by lazy { components.daggerComponent.getJsonSource.get() }

    private val assets = BehaviorProcessor.createDefault<Map<InstrumentType, Map<Int, Asset>>>(emptyMap())
    private val requested = HashSet<InstrumentType>()

    /** The loading of each type's assets, let go of when they are forgotten ([reset]). */
    private val loads = HashMap<InstrumentType, Disposable>()

    private fun change(update: (Map<InstrumentType, Map<Int, Asset>>) -> Map<InstrumentType, Map<Int, Asset>>) =
        synchronized(assets) { assets.onNext(update(assets.value ?: emptyMap())) }

    private fun put(asset: Asset) = change { all ->
        val type = asset.getInstrumentType()
        all + (type to ((all[type] ?: emptyMap()) + (asset.getAssetId() to asset)))
    }

    override fun updateAsset(asset: Asset): Completable = Completable.fromAction { put(asset) }

    override fun insertAsset(asset: Asset): Completable = Completable.fromAction { put(asset) }

    override fun getAllAssetsByType(): Flowable<Map<InstrumentType, Map<Int, Asset>>> = assets

    override fun getAssetsByTypeMap(): Flowable<Map<InstrumentType, Map<Int, Asset>>> = assets

    /**
     * Loads the assets of [instrumentType] from the server and keeps them in place of those kept; the
     * trailing assets are those of the app's trailing instrument repository, the margin assets those of the account's
     * margin underlying lists (first-commit [SwitchedFunction2]'s last kind), the invest assets those of its invest
     * instrument repository (first-commit [com.quavenor.core.data.repository.InvestInstrumentRepositoryImpl]), the option
     * assets those of its option underlying lists (first-commit [SwitchCallback]'s last kind), again on each change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun requestAssets(instrumentType: InstrumentType) {
        synchronized(requested) { requested.add(instrumentType) }
        val assets = if (instrumentType == InstrumentType.TRAILING_INSTRUMENT) {
            (CoreServices.component().trailingInstrumentRepository() as TrailingRepository).observeTrailingInstruments()
        } else if (instrumentType.isMarginal) {
            (SwitchedFunction2(brandImages, 15).invoke(instrumentType) as RxLiveStreamSupplier<Map<Int, Asset>>).observe().map { it.values.toList() }
        } else if (instrumentType == InstrumentType.INVEST_INSTRUMENT) {
            (CoreServices.component().investInstrumentRepository() as InstrumentRepository).observeInstruments(instrumentType).map { it.values.toList() }
        } else if (instrumentType.isOption) {
            (SwitchCallback(brandImages, 15).invoke(instrumentType) as RxLiveStreamSupplier<Map<Int, Asset>>).observe().map { it.values.toList() }
        } else com.quavenor.core.microservices.trading.TradingRequests.requestAssets(instrumentType, null).map { it.assets }.toFlowable()
        val load = assets.subscribe({ list ->
            change { all -> all + (instrumentType to list.associateBy { it.getAssetId() }) }
        }, { error ->
            synchronized(requested) { requested.remove(instrumentType) }
            app.logging.AppLog.warn("AppAssetRepository", "assets of $instrumentType not loaded", error)
        })
        synchronized(loads) { loads.put(instrumentType, load)?.dispose() }
    }

    /** The assets of [instrumentType] by id, once they are known; the first ask loads them. */
    override fun getAssetsMap(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> =
        Flowable.defer {
            if (synchronized(requested) { instrumentType !in requested }) requestAssets(instrumentType)
            assets.filter { it.containsKey(instrumentType) }.map { it.getValue(instrumentType) }.distinctUntilChanged()
        }

    override fun getAssetsSparseArray(): Flowable<SparseArray<Asset>> = assets.map { all ->
        SparseArray<Asset>().also { array -> all.values.forEach { byId -> byId.forEach { (id, asset) -> array.put(id, asset) } } }
    }

    override fun getAssetIds(instrumentType: InstrumentType): Flowable<Set<Int>> = getAssetsMap(instrumentType).map { it.keys }

    override fun getTopAssets(instrumentType: InstrumentType): Flowable<Map<Int, TopAsset>> =
        topAssetsSource.getTopAssets(instrumentType)

    override fun getLeverages(instrumentType: InstrumentType): Flowable<Map<LeverageKey, LeverageInfo>> =
        TradingMicroService.getMs(instrumentType).observeLeverageChange().map { it.leverages }

    /** The commissions of [instrumentType] for the account's user group, by asset id. */
    override fun getCommissions(instrumentType: InstrumentType): Flowable<Map<Int, Commission>> =
        auth.account.map { it.userGroupId }.distinctUntilChanged().switchMapSingle { group ->
            @Suppress("UNCHECKED_CAST")
            (RisksCommissionRequestsImpl().getCommissions(group, instrumentType) as Single<List<Commission>>)
                .map { list -> list.associateBy { it.assetId } }
        }

    override fun getAssets(): Flowable<List<Asset>> = assets.map { all -> all.values.flatMap { it.values } }

    override fun getNewBadges(instrumentType: InstrumentType): Flowable<Map<Int, AssetNewBadge>> =
        Flowable.defer { AssetNewBadgeRepository.instance.observeNewBadge(instrumentType) }.distinctUntilChanged()

    /** The asset [id] of [instrumentType], once known and again on each change. */
    override fun observeAsset(id: Int, instrumentType: InstrumentType): Flowable<Asset> =
        getAssetsMap(instrumentType).filter { it.containsKey(id) }.map { it.getValue(id) }.distinctUntilChanged()

    /** Whether any assets are kept. */
    override fun isLoaded(): Flowable<Boolean> = assets.map { it.isNotEmpty() }.distinctUntilChanged()

    override fun getAssetsList(instrumentType: InstrumentType): Flowable<List<Asset>> =
        getAssetsMap(instrumentType).map { it.values.toList() }

    /** Forgets the assets of [type] (every type when null); the next ask loads them again. */
    override fun reset(type: InstrumentType?) {
        synchronized(requested) { if (type == null) requested.clear() else requested.remove(type) }
        synchronized(loads) { (if (type == null) loads.keys.toList() else listOf(type)).forEach { loads.remove(it)?.dispose() } }
        change { all -> if (type == null) emptyMap() else all - type }
    }
}
