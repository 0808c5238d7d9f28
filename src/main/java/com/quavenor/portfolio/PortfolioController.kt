/*
 * Keeps one shared portfolio view model fed with data and passes its events on to registered
 * listeners. The first controller to find the model unsubscribed starts the model's background
 * streams: source, assets, positions, balances, pending orders, expirations and task sets. Every
 * controller, once constructed, observes the model's LiveData and passes each event to all entries
 * of `listeners`. `instanceSupplier` builds the controller lazily and only once. Open position
 * groups are sorted with `openComparator` before the model receives them.
 */
package com.quavenor.portfolio

import androidx.lifecycle.LiveData
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.google.common.collect.Ordering
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.bloc.trading.RolloverBloc
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.ext.RxExt
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.data.calculation.Calculations
import com.quavenor.portfolio.data.position.OpenPositionGroup
import compare.Comparisons
import format.AssetFormatter
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import log.Logger
import source.SourceProvider

class PortfolioController {
    /**
     * Holds the state that the open groups, closed positions and selling ids observers below
     * store.
     */
    @JvmField
    val portfolio = Portfolio()

    /**
     * Read when each LiveData event is dispatched, so a listener added later receives only later
     * events.
     */
    @JvmField
    val listeners = ArrayList<PortfolioCallbacks>()

    /**
     * `observeForever` must be called on the main thread, so the controller has to be constructed
     * there.
     */
    init {
        val model = MicroPortfolioViewModel.instanceSupplier.get()
        // Passed to `groupOpenPositions` for every combined positions and assets emission.
        val comparator = openComparator
        val calculationsLiveData: LiveData<Calculations>
        // The shared view model is subscribed only once; later controllers reuse its calculations
        if (model.subscribed.getAndSet(true)) {
            Logger.warn(MicroPortfolioViewModel.TAG, "Already subscribed", null)
            calculationsLiveData = model.calculationsData
        } else {
            // The one `Calculations` object is published before any stream starts, so the LiveData
            // observed below already holds a value, and later controllers get the same object
            // back.
            val calculations = Calculations()
            model.calculationsData.value = calculations
            calculationsLiveData = model.calculationsData

            val sourceStream = RxExt.subscribeOnBackground(SourceProvider.observeSource())
            // `switchMap` drops the previous source's assets subscription whenever a new source is
            // emitted.
            val assetsStream = RxExt.subscribeOnBackground(
                sourceStream.switchMap { source -> source.observeAssets() }
            )
            val positionsStream = model.positionsRepository.observePositions()
            val balanceMediator = model.balanceMediator
            // Balances without a currency emit nothing
            val currencyStream = balanceMediator.observeSelectedBalance()
                .flatMap { balance -> balance.currency?.let { Flowable.just(it) } ?: Flowable.empty() }

            // A filter passes only after the source has emitted. `distinctUntilChanged` then drops
            // a filter equal to the last one, so a source switch with an unchanged filter does not
            // reach the model.
            model.disposeOnCleared(
                model.filterChanges
                    .switchMap { filter -> sourceStream.map { filter } }
                    .distinctUntilChanged()
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onFilterChanged(it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            // Each new source restarts the calculation. The shared `calculations` object is passed
            // with every result.
            model.disposeOnCleared(
                sourceStream
                    .switchMap { calculations.calculate(assetsStream, currencyStream, positionsStream) }
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onCalculationsChanged(calculations, it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            model.disposeOnCleared(
                sourceStream
                    .switchMap { source -> source.observeClosedPositions() }
                    .subscribeOn(RxSchedulers.background)
                    .subscribeBy(
                        onError = { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) },
                        onNext = { model.onClosedPositionsChanged(calculations, it) }
                    )
            )

            model.disposeOnCleared(
                balanceMediator.observeBalances()
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onBalancesChanged(it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            // `combineLatest` emits only after both positions and assets have emitted at least
            // once. From then on, every emission of either stream regroups all positions.
            model.disposeOnCleared(
                Flowables.combineLatest(positionsStream, assetsStream) { positions, assets ->
                    model.groupOpenPositions(positions, assets, comparator)
                }
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onOpenGroupsChanged(it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            val pendingOrdersStream = sourceStream.switchMap { source -> source.observePendingOrders() }
            // Waits until positions, pending orders and rates have each emitted, then sends every
            // new combination as one triple.
            model.disposeOnCleared(
                Flowables.combineLatest(positionsStream, pendingOrdersStream, model.rates.observeRates()) { positions, orders, rates ->
                    Triple(positions, orders, rates)
                }
                    .subscribeOn(RxSchedulers.background)
                    .subscribeBy(
                        onError = { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) },
                        onNext = { model.onPendingChanged(it) }
                    )
            )

            val expirationsStream = sourceStream.switchMap { source -> source.observeExpirations() }
            // Emits nothing until both positions and expirations have emitted.
            model.disposeOnCleared(
                Flowables.combineLatest(positionsStream, expirationsStream) { positions, expirations ->
                    Pair(positions, expirations)
                }
                    .subscribeOn(RxSchedulers.background)
                    .subscribeBy(
                        onError = { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) },
                        onNext = { model.onExpirationsChanged(it) }
                    )
            )

            // Only the task keys are kept, so an update that leaves the set of keys equal (by
            // `equals`) does not reach the model.
            model.disposeOnCleared(
                TradingBloc.sellPositionTasks
                    .map { tasks -> tasks.keys }
                    .distinctUntilChanged()
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onSellTasksChanged(it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            model.disposeOnCleared(
                RolloverBloc.rolloverPositionTasks
                    .map { tasks -> tasks.keys }
                    .distinctUntilChanged()
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onRolloverTasksChanged(it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            model.disposeOnCleared(
                OrderBloc.cancelOrderTasks
                    .map { tasks -> tasks.keys }
                    .distinctUntilChanged()
                    .subscribeOn(RxSchedulers.background)
                    .subscribe(
                        { model.onCancelTasksChanged(it) },
                        { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) }
                    )
            )

            // Consecutive equal states are dropped before `onSourceChanged`.
            model.disposeOnCleared(
                sourceStream
                    .switchMap { source -> source.observeState() }
                    .distinctUntilChanged()
                    .subscribeOn(RxSchedulers.background)
                    .subscribeBy(
                        onError = { Logger.warn(MicroPortfolioViewModel.TAG, it.toString(), it) },
                        onNext = { model.onSourceChanged(it) }
                    )
            )
        }

        // Every constructed controller registers these observers, whether or not it started the
        // streams. A value the LiveData already holds is delivered at once, while `listeners` is
        // still empty, so no listener receives it.
        model.loading.observeForever { loading -> listeners.forEach { listener -> listener.onLoadingChanged(loading) } }
        model.shown.observeForever { listeners.forEach { listener -> listener.onShow() } }
        model.empty.observeForever { listeners.forEach { listener -> listener.onEmpty() } }
        model.dismissed.observeForever { listeners.forEach { listener -> listener.onDismiss() } }
        // Fires on each new value set on the shared calculations LiveData; listeners re-read the
        // data themselves.
        calculationsLiveData.observeForever { listeners.forEach { listener -> listener.onUpdate() } }
        model.cleared.observeForever { listeners.forEach { listener -> listener.onClear() } }
        model.reset.observeForever { listeners.forEach { listener -> listener.onReset() } }
        model.refresh.observeForever { listeners.forEach { listener -> listener.onRefresh() } }
        model.scrollEnd.observeForever { listeners.forEach { listener -> listener.onScrollEnd() } }
        model.selectionChanged.observeForever { listeners.forEach { listener -> listener.onSelectionChanged() } }
        // The open groups are kept in the portfolio, filtered, and the listeners told (onPortfolioChanged).
        model.openGroups.observeForever { app.quavenor.functions.DispatchFunction(this, 7).invoke(it) }
        // The closed positions are kept in the portfolio and the listeners told (onClosedPositionsChanged).
        model.closedPositions.observeForever { app.callbacks2.SwitchFunction2(this, 7).invoke(it) }
        // The ids of the positions being sold are kept in the portfolio and the listeners told (onIdsChanged).
        model.sellingPositions.observeForever { app.callbacks2.MarginTpslStateProvider(this, 9).invoke(it) }
    }

    /**
     * All members except `onPortfolioChanged` must be implemented. Each is called on the main
     * thread from a LiveData observer.
     */
    interface PortfolioCallbacks {
        fun onShow()

        fun onEmpty()

        fun onDismiss()

        fun onClear()

        fun onUpdate()

        fun onReset()

        fun onRefresh()

        fun onScrollEnd()

        fun onLoadingChanged(loading: Boolean)

        fun onSelectionChanged()

        /** The portfolio's groups were replaced and its filter applied again; nothing by default. */
        fun onPortfolioChanged() {}
    }

    companion object {
        /**
         * Guava's memoizing supplier builds the controller on the first `get` and returns that
         * same instance afterwards.
         */
        @JvmField
        val instanceSupplier: Supplier<PortfolioController> = Suppliers.memoize { PortfolioController() }

        /**
         * Three orderings are chained: pinned groups come first, then the later open time, then
         * the asset name ignoring case. For example, two unpinned groups opened at 200 and 100
         * sort as 200 then 100. Two groups opened at the same time with names "eur" and "Gold"
         * sort as "eur" then "Gold".
         */
        @JvmField
        val openComparator: Ordering<OpenPositionGroup> = object : Ordering<OpenPositionGroup>() {
            override fun compare(left: OpenPositionGroup, right: OpenPositionGroup): Int {
                // Returns -1 only when left is pinned and right is not; two pinned groups tie and
                // fall through to the next ordering.
                if (left.isPinned) {
                    return if (!right.isPinned) -1 else 0
                }
                return if (right.isPinned) 1 else 0
            }
        }.compound(object : Ordering<OpenPositionGroup>() {
            override fun compare(left: OpenPositionGroup, right: OpenPositionGroup): Int {
                // The arguments are swapped, so a later `openTime` sorts first.
                return Comparisons.compare(right.openTime, left.openTime)
            }
        }).compound(object : Ordering<OpenPositionGroup>() {
            override fun compare(left: OpenPositionGroup, right: OpenPositionGroup): Int {
                // Compares the formatted names, not the asset objects.
                return AssetFormatter.getName(left.asset).compareTo(AssetFormatter.getName(right.asset), ignoreCase = true)
            }
        })

        /**
         * Same instance as `instanceSupplier.get()`.
         */
        fun instance(): PortfolioController = instanceSupplier.get()
    }
}
