package com.quavenor.tradinghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks4.TournamentDetailsHeaderKt
import app.dispatch2.TradingHistoryViewModel
import app.functional.SwitchLambda
import app.tradinghistory.TradingHistoryLoader
import com.quavenor.core.CoreServices
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.core.microservices.portfolio.response.HistoryPositions
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tradinghistory.filter.container.TradingHistoryFilterType
import instruments.InstrumentTypeList
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import ui.listeners.InstrumentItems

/**
 * The trading history, opened from the menu. Its [viewModel] gives the filters (the selected balance and
 * the first instrument type that is on): their texts head the screen (TournamentDetailsHeaderKt kind 2,
 * one view tagged with each [TradingHistoryFilterType]), and for each filters the first [PAGE] closed
 * positions are asked of the portfolio service (SwitchLambda kind 1, this screen the loader), one row each.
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
        disposables.add(viewModel.filtersEvents.map { TournamentDetailsHeaderKt(null, 2).invoke(it) as Map<*, *> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ texts -> texts.forEach { (type, text) -> screen.findViewWithTag<TextView>(type).text = text as String? } },
                { Logger.error(TAG, "Unable to show the filters", it) }))
        disposables.add(viewModel.sourceEvents.switchMapSingle { SwitchLambda(this, 1).invoke(it to PAGE) as Single<HistoryPositions> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                screen.removeViews(TradingHistoryFilterType.values().size, screen.childCount - TradingHistoryFilterType.values().size)
                page.items.forEach { screen.addView(TextView(screen.context).apply { tag = it.id; text = "#${it.id}" }) }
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
