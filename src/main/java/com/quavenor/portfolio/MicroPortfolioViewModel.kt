package com.quavenor.portfolio

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.data.calculation.Calculations
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import viewmodel.BaseViewModel

/**
 * The state of the small portfolio panel, shared by the whole app ([instanceSupplier]); its streams
 * are wired once by [PortfolioController].
 */
class MicroPortfolioViewModel : BaseViewModel() {

    /** The app's balances, which the portfolio's events look up by id. */
    @JvmField
    val balanceMediator: BalanceMediatorImpl = BalanceMediatorImpl.instance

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

    /** Ids whose rows are loading, and ids of the expanded groups. */
    val loadingIds = MutableLiveData<Set<String>>()
    val expandedIds = MutableLiveData<Set<String>>()

    /** Keeps [disposable] until this view model is cleared. */
    fun disposeOnCleared(disposable: Disposable) {
        clearables.add(disposable)
    }

    fun onSellTasksChanged(ids: Set<*>) = sellingPositions.postValue(ids)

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
