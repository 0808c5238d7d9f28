package quavenor.operationhistory.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.transaction.Transaction
import io.reactivex.Flowable
import io.reactivex.Single
import app.callbacks2.RxFunctionWrapper
import app.dispatch.AssetRepository
import app.functions4.ActionFunction
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import combiners.BiFunctionAdapter
import logging.Logger
import operationhistory.ui.CombinerFunctions
import io.reactivex.processors.PublishProcessor
import quavenor.operationhistory.filter.OperationHistoryFilterManager

/**
 * The account's operation history, loaded page by page: each offset put into [pageRequests] loads
 * the next page for the current filters. For the selected balance and the known assets (paired by
 * [CombinerFunctions] kind 0) the history's state is built by [ActionFunction] kind 3; its
 * operations are the [items], one [HistoryItem] each.
 */
class OperationHistoryViewModel(
    val repository: Repository,
    val assetsProvider: AssetsProvider,
    val filterManager: OperationHistoryFilterManager,
    private val host: DisposableStateHost = DefaultDisposableStateHost(),
) : ViewModel(), DisposableStateHost by host {

    /** Offsets of the pages to load. */
    val pageRequests: PublishProcessor<Int> = PublishProcessor.create()

    val canLoadMore = MutableLiveData(true)
    val showLoading = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val hasMore = MutableLiveData(true)
    val items = MutableLiveData<List<Any>>(emptyList())

    init {
        val assets = AssetRepository.getAllAssetsByType().map { all -> all.values.fold(emptyMap<Int, Asset>()) { known, byId -> known + byId } }
        Flowable.combineLatest(BalanceMediatorImpl.instance.observeBalance(), assets, BiFunctionAdapter(CombinerFunctions(0)))
            .switchMap(RxFunctionWrapper(ActionFunction(this, 3), 2))
            .subscribe({ state ->
                state as State
                items.postValue(state.items.map { HistoryItem(it, state.currency!!) })
                hasMore.postValue(state.hasMore)
                canLoadMore.postValue(state.hasMore)
            }, { Logger.error("OperationHistoryViewModel", "Unable to load the operation history", it) })
            .autoDispose()
    }

    override fun onCleared() {
        host.dispose()
        super.onCleared()
    }

    /** Loads one page of operations with the filters' request parameters. */
    interface Repository {
        fun loadPage(params: Map<String, Any?>, offset: Int, limit: Int): Single<Page>
    }

    /** Loads the name and picture of the assets of the given ids that are not known yet (the configuration service's infos). */
    interface AssetsProvider {
        fun loadAssets(assetIds: List<Int>): Single<Map<Int, com.quavenor.core.microservices.configuration.response.AssetInfo>>
    }

    /** The name and icon of an instrument that is no longer in the asset list. */
    class AssetInfo(private val name: String?, private val imageUrl: String?) {
        fun getName(): String? = name
        fun getImageUrl(): String? = imageUrl
    }

    class Page(
        val transactions: List<Transaction>,
        val assets: Map<Int?, Asset>,
        val assetInfos: Map<Int?, AssetInfo>,
        val currency: Currency,
        val hasMore: Boolean,
    )

    /** One row of the history list. */
    class HistoryItem(val transaction: Transaction, val currency: Currency) : historyitems.HistoryItem

    /** What is loaded so far: the items, newest first, and whether more pages exist. */
    data class State(
        val items: List<Transaction>,
        val hasMore: Boolean,
        val currency: Currency?,
        val assetsMap: Map<*, *>,
        val unavailableAssets: Map<*, *>,
    ) {
        /** An empty state, before the first page; [capacity] is the room kept for items. */
        constructor(capacity: Int) : this(ArrayList(capacity), true, null, emptyMap<Any, Any>(), emptyMap<Any, Any>())
    }
}
