package com.quavenor.portfolio

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.data.calculation.Calculations
import com.quavenor.portfolio.data.position.OpenPositionGroup
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicBoolean
import positions.PositionsRepository
import viewmodel.BaseViewModel

/**
 * The state of the small portfolio panel, shared by the whole app ([instanceSupplier]); its streams
 * are wired once by [PortfolioController].
 */
class MicroPortfolioViewModel : BaseViewModel() {

    /** The app's balances, which the portfolio's events look up by id. */
    @JvmField
    val balanceMediator: BalanceMediatorImpl = BalanceMediatorImpl.instance

    /** The user's open positions: the app component's repository. */
    val positionsRepository: PositionsRepository
        get() = CoreServices.component().positionsRepository()

    /** The exchange rates that the pending orders are shown with. */
    val rates = PortfolioRates

    private val filterTypes = BehaviorProcessor.createDefault(0)

    /** The portfolio filter's type (see [Portfolio.filterType]): the current one, then each change. */
    val filterChanges: Flowable<Int> get() = filterTypes.onBackpressureLatest()

    /** Set by the first controller that wires the streams. */
    val subscribed = AtomicBoolean(false)

    private val clearables = CompositeDisposable()

    val loading = MutableLiveData(false)
    val shown = MutableLiveData<Unit>()
    val empty = MutableLiveData<Unit>()
    val dismissed = MutableLiveData<Unit>()
    val cleared = MutableLiveData<Unit>()
    val reset = MutableLiveData<Unit>()
    val refresh = MutableLiveData<Unit>()
    val scrollEnd = MutableLiveData<Unit>()
    val selectionChanged = MutableLiveData<Unit>()

    val calculationsData = MutableLiveData<Calculations>()
    val countLiveData = MutableLiveData<Int?>()
    val hasPositions = MutableLiveData<Boolean?>()
    val positions = MutableLiveData<List<Any?>>()
    val positionsData = MutableLiveData<List<Any?>>()
    val portfolioItems = MutableLiveData<List<Any?>>()
    val marginalBalance = MutableLiveData<MarginalBalanceData>()
    val selectedInstruments = MutableLiveData<Set<Pair<String, InstrumentType>>>()
    val selectedItems = MutableLiveData<Set<Any?>?>()

    /** Ids of the positions being sold, being rolled over and of the orders being cancelled. */
    val sellingPositions = MutableLiveData<Set<*>>()
    val rollingPositions = MutableLiveData<Set<*>>()
    val cancellingOrders = MutableLiveData<Set<*>>()

    val filterType = MutableLiveData<Int>()
    val balance = MutableLiveData<BalanceData>()
    val closedPositions = MutableLiveData<List<Position>>()
    val openGroups = MutableLiveData<List<OpenPositionGroup>>()

    /** The open positions, the pending orders and the exchange rates, as they last came together. */
    val pending = MutableLiveData<Triple<List<Position>, List<Order>, Map<String, Double>>>()

    /** The open positions with the expiration times they expire at. */
    val expirations = MutableLiveData<Pair<List<Position>, List<Long>>>()

    /** Ids whose rows are loading, and ids of the expanded groups. */
    val loadingIds = MutableLiveData<Set<String>>()
    val expandedIds = MutableLiveData<Set<String>>()

    /** Keeps [disposable] until this view model is cleared. */
    override fun disposeOnCleared(disposable: Disposable) {
        clearables.add(disposable)
    }

    fun onFilterChanged(type: Int) = filterType.postValue(type)

    /** [calculations] has just been worked out again from [positions]. */
    fun onCalculationsChanged(calculations: Calculations, positions: List<Position>) {
        this.positions.postValue(positions)
        calculationsData.postValue(calculations)
    }

    fun onClosedPositionsChanged(calculations: Calculations, positions: List<Position>) {
        closedPositions.postValue(positions)
        calculationsData.postValue(calculations)
    }

    fun onBalancesChanged(data: BalanceData) = balance.postValue(data)

    /**
     * The open [positions] in groups of one asset and instrument type, in [comparator]'s order; a
     * position on an asset missing from [assets] is left out. A group is pinned while its
     * instrument is among [selectedInstruments].
     */
    fun groupOpenPositions(
        positions: List<Position>,
        assets: Map<Int, Asset>,
        comparator: Comparator<OpenPositionGroup>,
    ): List<OpenPositionGroup> {
        val selected = selectedInstruments.value.orEmpty()
        return positions.groupBy { it.activeId() to it.instrumentType }
            .mapNotNull { (key, grouped) ->
                val asset = assets[key.first] ?: return@mapNotNull null
                OpenPositionGroup(
                    "${key.first}:${key.second}",
                    asset,
                    key.second,
                    grouped,
                    (key.first.toString() to key.second) in selected
                )
            }
            .sortedWith(comparator)
    }

    fun onOpenGroupsChanged(groups: List<OpenPositionGroup>) {
        openGroups.postValue(groups)
        hasPositions.postValue(groups.isNotEmpty())
    }

    fun onPendingChanged(data: Triple<List<Position>, List<Order>, Map<String, Double>>) = pending.postValue(data)

    fun onExpirationsChanged(data: Pair<List<Position>, List<Long>>) = expirations.postValue(data)

    /** [loading] tells whether the account's source is still loading. */
    fun onSourceChanged(loading: Boolean) = this.loading.postValue(loading)

    /** The ids of the positions being sold go to [sellingPositions] (first-commit ViewModelCallbacks kind 6). */
    fun onSellTasksChanged(ids: Set<*>) {
        app.functions8.ViewModelCallbacks(this, 6).invoke(ids)
    }

    fun onRolloverTasksChanged(ids: Set<*>) = rollingPositions.postValue(ids)

    fun onCancelTasksChanged(ids: Set<*>) = cancellingOrders.postValue(ids)

    override fun onCleared() {
        clearables.clear()
        super.onCleared()
    }

    companion object {
        const val TAG = "MicroPortfolioViewModel"
        const val COMPOSITE_KEY = "MicroPortfolioViewModel.composite"

        @JvmField
        val instanceSupplier: Supplier<MicroPortfolioViewModel> = Suppliers.memoize { MicroPortfolioViewModel() }
    }
}
