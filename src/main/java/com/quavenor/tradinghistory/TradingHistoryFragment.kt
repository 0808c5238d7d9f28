package com.quavenor.tradinghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BalanceFilterDelegate
import app.bindings.BalanceFilterItem
import app.bindings.BalanceFilterMapper
import app.bindings.LambdaBinding
import app.callbacks4.MultiHandlerFunction
import app.callbacks4.TournamentDetailsHeaderKt
import app.dispatch2.BoundDispatchingFunction
import app.dispatch2.CapturingFunction1
import app.dispatch2.TradingHistoryViewModel
import app.functional.SwitchLambda
import app.functions2.SwitchFunction
import app.keyboard.ActionFunction2
import app.tradinghistory.TradingHistoryLoader
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.core.microservices.portfolio.response.HistoryPositions
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tradinghistory.filter.balance.BalanceFilterViewModel
import com.quavenor.tradinghistory.filter.container.TradingHistoryFilterType
import com.quavenor.tradinghistory.filter.instrument.InstrumentFilterViewModel
import instruments.InstrumentTypeList
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import recycler.DelegatesAdapter
import ui.listeners.InstrumentItems

/**
 * The trading history, opened from the menu. Its [viewModel] gives the filters (the selected balance and
 * the first instrument type that is on): their texts head the screen (TournamentDetailsHeaderKt kind 2,
 * one view tagged with each [TradingHistoryFilterType]), and for each filters the first [PAGE] closed
 * positions are asked of the portfolio service (SwitchLambda kind 1, this screen the loader), one row each.
 * A click on the balance's text lists the server's balances under the filters (BalanceFilterMapper kind 0,
 * LambdaBinding kind 0, one [BalanceFilterDelegate] row each); picking another one asks the list again for it
 * (CapturingFunction1 kind 0). A click on the instrument's text lists the instrument types that are on (the model's
 * instrumentsFlow, InstrumentFilterViewModel); picking one asks the list again for it (BoundDispatchingFunction kind 0).
 * A tap on a position's row opens its details (SwitchFunction kind 15).
 */
class TradingHistoryFragment : IQFragment(), TradingHistoryLoader {
    override val requests: IPortfolioRequests get() = CoreServices.component().portfolioRequests()
    override val scheduler: Scheduler get() = RxSchedulers.io

    lateinit var viewModel: TradingHistoryViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = TradingHistoryViewModel(object : TradingHistoryAnalytics {},
            InstrumentItems { InstrumentFeatureHelper.getInstrumentsState().map { InstrumentTypeList(it) } })
        val screen = view as LinearLayout
        TradingHistoryFilterType.values().forEach { screen.addView(TextView(screen.context).apply { tag = it }) }
        val balanceFilter = BalanceFilterViewModel()
        val balances = RecyclerView(screen.context).apply { layoutManager = LinearLayoutManager(context); visibility = View.GONE }
        screen.addView(balances)
        val balanceRows = DelegatesAdapter<BalanceFilterItem>(0).apply { addDelegate(BalanceFilterDelegate { balance, selected ->
            balances.visibility = View.GONE
            val filters = viewModel.filtersProcessor.value
            if (!selected && filters != null) CapturingFunction1(viewModel, 0).invoke(TradingHistoryFilters(balance, filters.instrumentItems,
                filters.timeFilter, filters.assetFilter, filters.dateFilter))
        }) }
        balances.adapter = balanceRows
        balanceFilter.items.observe(viewLifecycleOwner, Observer { balanceRows.setItems(it); balances.visibility = View.VISIBLE })
        // The instrument text lists the instrument types that are on (MultiHandlerFunction kind 2 over the model's
        // instrumentsFlow); a pick is kept among them (ActionFunction2 kind 2) and asks the list again for it
        // (BoundDispatchingFunction kind 0).
        val instrumentFilter = InstrumentFilterViewModel()
        disposables.add(viewModel.instrumentsFlow.subscribe({ MultiHandlerFunction(instrumentFilter, 2).invoke(it) },
            { Logger.error(TAG, "Unable to list the instruments", it) }))
        val instruments = LinearLayout(screen.context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        screen.addView(instruments)
        screen.findViewWithTag<TextView>(TradingHistoryFilterType.INSTRUMENT).setOnClickListener {
            instruments.removeAllViews()
            instrumentFilter.filterState.instruments.value?.forEach { type -> instruments.addView(TextView(screen.context).apply { text = type.toString()
                setOnClickListener { instruments.visibility = View.GONE
                    disposables.add((ActionFunction2(instrumentFilter, 2).invoke(listOf(type)) as Single<*>)
                        .subscribe({ BoundDispatchingFunction(viewModel, 0).invoke(it) }, { Logger.error(TAG, "Unable to pick the instrument", it) })) } }) }
            instruments.visibility = View.VISIBLE
        }
        screen.findViewWithTag<TextView>(TradingHistoryFilterType.BALANCE).setOnClickListener {
            val filters = viewModel.filtersProcessor.value ?: return@setOnClickListener
            disposables.add(BalanceMediatorImpl.instance.observeListedBalances().firstOrError()
                .subscribe({ LambdaBinding(balanceFilter, 0).invoke(filters.balance to BalanceFilterMapper(0).invoke(it) as List<Balance>) },
                    { BalanceFilterMapper(7).invoke(it) }))
        }
        disposables.add(viewModel.filtersEvents.map { TournamentDetailsHeaderKt(null, 2).invoke(it) as Map<*, *> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ texts -> texts.forEach { (type, text) -> screen.findViewWithTag<TextView>(type).text = text as String? } },
                { Logger.error(TAG, "Unable to show the filters", it) }))
        disposables.add(viewModel.sourceEvents.switchMapSingle { SwitchLambda(this, 1).invoke(it to PAGE) as Single<HistoryPositions> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                val head = TradingHistoryFilterType.values().size + 2
                screen.removeViews(head, screen.childCount - head)
                page.items.forEach { position -> screen.addView(TextView(screen.context).apply { tag = position.id; text = "#${position.id}"
                    // A tap opens the closed position's details (SwitchFunction kind 15: the history's router).
                    setOnClickListener { SwitchFunction(position, 15).invoke(this@TradingHistoryFragment) } }) }
            }, { Logger.error(TAG, "Unable to load the trading history", it) }))
    }

    override fun onDestroyView() {
        disposables.clear()
        viewModel.disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "TradingHistoryFragment"

        /** How many closed positions the screen asks for. */
        const val PAGE = 30
    }
}
