package com.quavenor.assets.horizontal

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.asset.display.AssetStreamParams
import app.asset.display.InstrumentDataProvider
import app.assets.header.AssetSelectorAnalytics
import app.dispatch.AssetRepository
import app.sorting.AssetByAvailableFirstComparator
import app.sorting.AssetByCategorySortingComparator
import app.sorting.AssetByClosedFirstComparator
import app.sorting.AssetByCodeComparator
import app.sorting.AssetByNewBadgeComparator
import app.sorting.AssetByOrderComparator
import app.sorting.AssetBySortingPriorityComparator
import app.sorting.AssetExpirationOrStrikeComparator
import app.sorting.AssetFlagAscComparator
import app.sorting.AssetOrExpirationComparator
import app.functions3.CombinedFunction
import app.functions9.UiActionDispatcher
import callbacks.AssetBadge
import callbacks.AssetExpirationItem
import callbacks.AssetItem
import callbacks.AssetListItem
import callbacks.OptionClosedItem
import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetNewBadge
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.asset.repository.AssetNewBadgeRepository
import com.quavenor.asset.repository.AssetSortingRepository
import com.quavenor.asset.repository.FavoriteAssetDataSource
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.UserAlertsRepository
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DateFormats
import events.LiveEvent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import viewmodel.BaseViewModel

/**
 * The state of the asset list: the category shown, its rows ([assets]) and how they are sorted
 * ([sorting]), the asset picked in it, and the messages the screen shows.
 */
class AssetsViewModel : BaseViewModel() {

    /** Messages the screen shows as a snack bar: resource messages, or the text of an error. */
    val messages = MutableLiveData<Any>()

    /** Messages shown as a toast. */
    val toastMessage = MutableLiveData<Any>()

    /** The rows of the list, as the streams of the shown category give them. */
    val assets = MutableLiveData<List<*>?>()

    val selectedCategory = MutableLiveData<AssetCategory>()

    val sorting = MutableLiveData(AssetSorting.from(AssetCategoryType.OPTIONS))

    /** The asset picked for trading, and the one whose details are asked for. */
    val selectedAsset = MutableLiveData<Asset>()
    val infoAsset = MutableLiveData<Asset>()

    /** The user's favorite assets, and alerts on the opening of a closed market. */
    val favoriteRepository: FavoriteAssetDataSource = FavoriteAssetLocalDataSource()
    val userAlertsRepository = UserAlertsRepository()

    /** Commands the screen runs on itself: the expiration menu of the list ([openExpirationMenu]). */
    val navigationEvents = LiveEvent<(IQFragment) -> Any>()

    /** Told when the list's rows change, after they are posted. */
    var delegate: Delegate = Delegate.NONE

    /** The id of the asset open in the room's tab, whose row is marked; null when none is. */
    var selectedAssetId: Int? = null

    /** The subscription to the shown category's assets. */
    private var rowsSubscription: Disposable? = null
    private var sortingSubscription: Disposable? = null

    /**
     * Sorts by [type] (a click, on the main thread); a second click on the sorted column turns the
     * direction round. The user's sorting of the category is kept ([AssetSortingRepository]).
     */
    fun onSortClick(type: AssetSortType) {
        val current = sorting.value ?: AssetSorting.from(selectedCategory.value?.type ?: AssetCategoryType.OPTIONS)
        val next = current.toggle(type)
        sorting.value = next
        AssetSortingRepository.sortingUpdates.onNext(next)
    }

    fun sortBy(type: AssetSortType) = onSortClick(type)

    /**
     * Opens the menu of the expirations of the shown category's instrument types (first-commit
     * [CombinedFunction] kind 5); the one picked there is kept for them ([AssetExpirationRepository]).
     */
    @Suppress("UNCHECKED_CAST")
    fun openExpirationMenu() {
        val type = selectedCategory.value?.type ?: return
        navigationEvents.value = CombinedFunction(AssetParams(type.instrumentTypes), 5) as (IQFragment) -> Any
    }

    fun selectSortType(type: AssetSortType) = onSortClick(type)

    /** Shows [category]'s list, sorted as that category is by default. */
    fun selectCategory(category: AssetCategory) {
        selectedCategory.value = category
        sorting.value = AssetSorting.from(category.type)
        observeRows(category)
        sortingSubscription?.dispose()
        // The sorting the user keeps for the category, and each change of it.
        val kept = AssetSortingRepository.sortingCache[category.type]
            .subscribe({ sorting.postValue(it) }, { Log.w(TAG, "Error when reading the sorting of ${category.type}", it) })
        sortingSubscription = kept
        addDisposable(kept)
    }

    /**
     * Follows the assets of [category]'s instrument types, with their markups, top-asset data and
     * leverages ([InstrumentDataProvider.createInstrumentStream]) and their "new" labels
     * ([AssetRepository.getNewBadges], none until they come), for the expiration picked for those
     * types ([AssetExpirationRepository.expirationCache]; none picked: [ExpirationType.INF]), as rows: a
     * closed market's asset as a closed row, an FX asset (the list under the expiration header) as an
     * expiration row, any other as a plain one.
     */
    private fun observeRows(category: AssetCategory) {
        rowsSubscription?.dispose()
        val type = category.type
        val badges = Flowable.combineLatest(type.instrumentTypes.map { instrumentType ->
            AssetRepository.getNewBadges(instrumentType).startWith(emptyMap<Int, AssetNewBadge>()).onErrorReturnItem(emptyMap())
                .map { instrumentType to it }
        }) { all -> all.associate { it as Pair<*, *> } }
        val subscription = AssetExpirationRepository.expirationCache[AssetParams(type.instrumentTypes)]
            .map { it.expirationType }.distinctUntilChanged()
            .switchMap { expiration ->
                val params = AssetStreamParams(type.instrumentTypes, expirationType = expiration, filter = { data: AssetDisplayData -> type.filter(data.asset.assetType) })
                Flowable.combineLatest(InstrumentDataProvider.createInstrumentStream(params), badges, AssetSortingRepository.sortingCache[type],
                    Function3<Any, Map<*, *>, AssetSorting, Unit> { list, labels, sorting ->
                        val now = CoreServices.clock().now()
                        // The rows are posted through first-commit UiActionDispatcher kind 4.
                        UiActionDispatcher(this, 4).invoke((list as List<*>).map { toRow(it as AssetDisplayData, now, labels, type) }.sortedWith(compareBy(order(sorting)) { it.asset }))
                    })
            }
            .subscribeOn(RxSchedulers.background)
            .subscribe({}, { Log.w(TAG, "Error when observing assets of ${type.name}", it) })
        rowsSubscription = subscription
        addDisposable(subscription)
    }

    private fun toRow(data: AssetDisplayData, now: Long, labels: Map<*, *>, type: AssetCategoryType): AssetListItem {
        val asset = data.asset
        val image = asset.image.ifBlank { null }
        val selected = asset.assetId == selectedAssetId
        // Shown while the asset is new and its type is not yet seen.
        val label = (labels[asset.instrumentType] as Map<*, *>?)?.get(asset.assetId) as AssetNewBadge?
        asset.newBadge = app.asset.Asset.NewBadge(label?.isNew == true, label?.isVisible == true)
        val badge = if (label != null && label.isNew && label.isVisible) AssetBadge(true) else AssetBadge.NONE
        if (!asset.isEnabled(now)) {
            return OptionClosedItem(asset, image, asset.name, OptionClosedItem.OpenTimeInfo(asset.name, null), null, badge, selected)
        }
        val top = data.topAsset
        val price = top?.price?.let { String.format("%.${asset.precision}f", it) }.orEmpty()
        val leverage = data.maxLeverage?.let { "1:$it" }.orEmpty()
        if (type == AssetCategoryType.FX) {
            // The row shows the picked expiration's length, or the change for an endless one.
            val expiration = data.expirationType
            val change = top?.change?.let { String.format("%+.2f%%", it) }.orEmpty()
            val text = if (expiration == ExpirationType.INF) "" else DateFormats.formatDuration(expiration.value)
            return AssetExpirationItem(asset, image, asset.name, expiration, change, text, top?.change, price, "", leverage, badge, selected)
        }
        return AssetItem(asset, image, asset.name, leverage, "", price, top?.change, badge, selected)
    }

    /**
     * The order of the rows (app/sorting's comparators of their assets): those that trade now first, then the closed markets
     * before the flagged (suspended) ones; the new ones first; then as the user sorts the category where that is by the
     * asset itself (name: its code; popularity: its rank; expiration), ascending or not; then by their type's and market's
     * places, and last by the asset's own order.
     */
    private fun order(sorting: AssetSorting): Comparator<app.asset.Asset> {
        val first = AssetByAvailableFirstComparator().then(AssetByClosedFirstComparator()).then(AssetFlagAscComparator())
            .then(AssetByNewBadgeComparator())
        @Suppress("UNCHECKED_CAST")
        val by = when (sorting.sortType) {
            AssetSortType.BY_NAME -> AssetByCodeComparator()
            AssetSortType.BY_POPULAR_TIER -> AssetOrExpirationComparator(0) as Comparator<app.asset.Asset>
            AssetSortType.BY_EXPIRATION -> AssetExpirationOrStrikeComparator(0) as Comparator<app.asset.Asset>
            else -> null
        }
        val sorted = by?.let { first.then(if (sorting.ascending) it else it.reversed()) } ?: first
        return sorted.then(AssetBySortingPriorityComparator()).then(AssetByCategorySortingComparator()).then(AssetByOrderComparator())
    }

    /** The user has seen the shown category's new assets: their labels go ([AssetNewBadgeRepository.instance]). */
    override fun onCleared() {
        selectedCategory.value?.type?.instrumentTypes?.forEach { AssetNewBadgeRepository.instance.markSeen(it) }
        super.onCleared()
    }

    fun onTradeClick(item: AssetListItem) {
        selectedAsset.value = item.asset
    }

    fun onInfoClick(item: AssetListItem) {
        infoAsset.value = item.asset
    }

    /**
     * The rows show the new alert when the alerts stream gives it; here the closed row's notify click that asked for it
     * is tracked (first-commit [AssetSelectorAnalytics]; a notify, not a cancel, so its close flag is off), and the
     * user is told that the alert is set (first-commit SwitchFunction2 kind 3 posts its message to [messages]).
     */
    fun onAlertCreated(alert: AssetAlert) {
        Log.d(TAG, "Market open alert created: ${alert.id}")
        AssetSelectorAnalytics().trackNotifyClick(alert.assetId, alert.instrumentTypes.first(), false)
        app.callbacks2.SwitchFunction2(this, 3).invoke(alert)
    }

    /**
     * The server refused the alert that a closed row's notify click asked for: first-commit
     * TournamentDetailsHeaderKt kind 4 logs the error and posts the common error message to [messages].
     */
    fun onAlertError(error: Throwable) {
        app.callbacks4.TournamentDetailsHeaderKt(this, 4).invoke(error)
    }

    fun onAlertCanceled() {
        Log.d(TAG, "Market open alert canceled")
    }

    fun onAlertCancelFailed(alertId: Long, error: Throwable) {
        Log.w(TAG, "Error when canceling alert $alertId", error)
        messages.postValue(error.message ?: error.toString())
    }

    /** What the screen does when the rows change. */
    fun interface Delegate {
        fun onListUpdated()

        companion object {
            @JvmField
            val NONE = Delegate { }
        }
    }

    companion object {
        const val TAG = "AssetsViewModel"
    }
}
