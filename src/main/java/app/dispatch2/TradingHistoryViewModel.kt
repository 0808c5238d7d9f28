/*
 * Sets up the trading-history streams when constructed: two filter processors, a shared
 * instruments stream and a balance-list stream, then subscribes to the combination of the last
 * two. Filters pushed into filtersProcessor reach filtersEvents on the background scheduler, while
 * sourceEvents hands out sourceProcessor as is. The combined subscription is kept in disposables,
 * and its errors go to ActionMapper(0), which logs them.
 */
package app.dispatch2

import app.actions.InstrumentsMapper
import app.keyboard.CallbackAdapter

import balance.BalanceMediator

import com.quavenor.core.ext.RxExt
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.tradinghistory.TradingHistoryAnalytics
import com.quavenor.tradinghistory.TradingHistoryFilters

import instruments.InstrumentTypeList

import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.processors.BehaviorProcessor

import ui.listeners.InstrumentItems
import ui.lambdas.FunctionAdapter

import unnamed.CommonUtils

class TradingHistoryViewModel(
    analytics: TradingHistoryAnalytics,
    instrumentItems: InstrumentItems
) {
    val analytics: TradingHistoryAnalytics
    val filtersProcessor: BehaviorProcessor<TradingHistoryFilters>
    val filtersEvents: io.reactivex.Flowable<TradingHistoryFilters>
    val sourceProcessor: BehaviorProcessor<TradingHistoryFilters>
    val sourceEvents: BehaviorProcessor<TradingHistoryFilters>
    val disposables: io.reactivex.disposables.CompositeDisposable
    val instrumentsFlow: FlowableSubscribeOn<*>

    init {
        val balanceMediator = BalanceMediator
        this.analytics = analytics
        this.filtersProcessor = CommonUtils.createBehaviorProcessor("create(...)")
        val scheduler = RxSchedulers.bg
        // Subscribers to filtersEvents get values on the background scheduler, not on the thread
        // that pushed them.
        this.filtersEvents = this.filtersProcessor.observeOn(scheduler)
        this.sourceProcessor = CommonUtils.createBehaviorProcessor("create(...)")
        // No scheduler switch here, so values arrive on whichever thread pushes into
        // sourceProcessor.
        this.sourceEvents = this.sourceProcessor
        this.disposables = io.reactivex.disposables.CompositeDisposable()
        val instrumentsState: io.reactivex.Flowable<InstrumentTypeList> = instrumentItems.instrumentsProvider.instrumentsState
        // Instrument lists are mapped through InstrumentsMapper and moved to the background
        // scheduler before RxExt.replayShared wraps them; the result also feeds the combineLatest
        // below.
        this.instrumentsFlow = RxExt.replayShared(
            instrumentsState.map(CallbackAdapter(InstrumentsMapper(instrumentItems, 1), 2)).observeOn(scheduler)
        )

        // Emissions whose key, chosen by the key selector, equals that of the previous one are
        // dropped, so unchanged balance lists don't trigger the combiner again.
        val sourceItemsFlowable = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(
            balanceMediator.balances.observeList(),
            FunctionAdapter(SwitchFunction1(0), 1),
            io.reactivex.internal.functions.ObjectHelper.equalsPredicate()
        ).observeOn(scheduler)

        // combineLatest emits only after both the instruments and the balance streams have emitted
        // once, then again whenever either emits.
        this.disposables.add(
            io.reactivex.Flowable.combineLatest(
                this.instrumentsFlow,
                sourceItemsFlowable,
                Function2Adapter(SwitchFunction2(0), 0)
            ).subscribeOn(scheduler).subscribe(
                ChartCloseConsumer(CapturingFunction1(this, 0), 0),
                ChartConsumer(ActionMapper(0), 0)
            )
        )
    }
}
