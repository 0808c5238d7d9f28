package com.quavenor.portfolio.hor.tabs

import androidx.lifecycle.MutableLiveData
import app.callbacks4.BinaryConfirmationConsumer
import app.callbacks4.ReactiveMappingDispatchFunction
import app.quavenor.functions.Function1Dispatcher
import com.quavenor.core.data.model.Sign
import com.quavenor.portfolio.hor.Selection
import io.reactivex.android.schedulers.AndroidSchedulers
import portfolio.support.PortfolioStatData
import portfolio.support.PortfolioStoreHolder
import viewmodel.BaseViewModel

/**
 * The tabs of the portfolio panel (invest, margin, options): which one is selected ([tabsState])
 * and what the portfolio holds for each ([statData]).
 */
class PortfolioTabsViewModel : BaseViewModel() {

    /**
     * The selected tab and the figures each tab shows: [invest] and [options] their value, profit
     * and equity, [margin] its value, equity, free cash and margin level.
     */
    data class TabsState(
        val selectedTab: Selection,
        val invest: Figures = Figures(),
        val margin: MarginFigures = MarginFigures(),
        val options: Figures = Figures(),
    )

    /** A tab's formatted value, and its profit and equity, each with the sign that colours it. */
    data class Figures(
        val value: String = "",
        val profit: Pair<Sign, String> = Pair(Sign.NONE, ""),
        val equity: Pair<Sign, String> = Pair(Sign.NONE, ""),
    )

    /**
     * The margin tab's figures: [level] is the margin level (null when no margin is used, shown
     * as infinity), [levelText] its text and [levelProgress] the bar's progress.
     */
    data class MarginFigures(
        val value: String = "",
        val equity: Pair<Sign, String> = Pair(Sign.NONE, ""),
        val cash: Pair<Sign, String> = Pair(Sign.NONE, ""),
        val levelProgress: Int = 0,
        val level: Double? = null,
        val levelText: String = "",
    )

    val tabsState = MutableLiveData<TabsState>()

    val statData = MutableLiveData<PortfolioStatData>()

    init {
        PortfolioStoreHolder.store.observedState.observeOn(AndroidSchedulers.mainThread())
            .subscribe(BinaryConfirmationConsumer(ReactiveMappingDispatchFunction(this, 8), 8), Function1Dispatcher(4)::invoke).addToDisposables()
    }

    /** Marks [tab] as selected and makes it the portfolio's selection, whose page the screen shows. */
    fun select(tab: Selection) {
        tabsState.value = TabsState(tab)
        PortfolioStoreHolder.store.lastSelectionRepository.select(tab)
    }

    fun selectTab(tab: Selection) = select(tab)

    companion object {
        const val TAG = "PortfolioTabsViewModel"
    }
}
