package com.quavenor.portfolio.hor.tabs

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.hor.Selection
import portfolio.support.PortfolioStatData
import viewmodel.BaseViewModel

/**
 * The tabs of the portfolio panel (invest, margin, options): which one is selected ([tabsState])
 * and what the portfolio holds for each ([statData]).
 */
class PortfolioTabsViewModel : BaseViewModel() {

    /** The selected tab. */
    data class TabsState(val selectedTab: Selection)

    val tabsState = MutableLiveData<TabsState>()

    val statData = MutableLiveData<PortfolioStatData>()

    fun select(tab: Selection) {
        tabsState.value = TabsState(tab)
    }

    fun selectTab(tab: Selection) = select(tab)

    companion object {
        const val TAG = "PortfolioTabsViewModel"
    }
}
