package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.ext.RxExt
import com.quavenor.instruments.InstrumentRepository
import features.FeaturesProvider
import tabs.TabsRepository

class ChartTabUpdateUseCaseUseCaseImpl(
    val features: FeaturesProvider,
    val tabInfoProvider: TabsRepository,
    val instrumentRepository: InstrumentRepository,
    val currentPositionMathUseCase: CurrentPositionMathUseCaseImpl
) {
    companion object

    /**
     * Emits the active id of chart tabs only, dropping consecutive repeats, so subscribers react
     * only when the chart's active id changes.
     */
    val distinctTabInfo = RxExt.withSubscribeOn(
        tabInfoProvider.observeTabInfo()
            .filter { it.type == TabChart }
            .map { it.activeId }
            .distinctUntilChanged()
    )

    /** The active id of the chart tabs, on each change: the same stream as [distinctTabInfo]. */
    val chartTabIdFlow get() = distinctTabInfo

    /**
     * The updates of chart tab [tabId] as the portfolio changes its position: a request first,
     * then the tab's deals (none waits for the server here) with the tab's position, if any.
     */
    fun getTabUpdates(tabId: Int): io.reactivex.Flowable<TabTimeUpdateState> =
        currentPositionMathUseCase.observePosition()
            .map<TabTimeUpdateState> { position -> TabTimeUpdateState.UpdateChartTab(TabTimeUpdateState.DealsState(emptyList()), position) }
            .startWith(TabTimeUpdateState.Request)

    /**
     * The same updates of chart tab [tabId] once a second as well, so the time left of its
     * position is shown anew; an error becomes [TabTimeUpdateState.Error].
     */
    fun getTabTimeUpdates(tabId: Int): io.reactivex.Flowable<TabTimeUpdateState> =
        io.reactivex.Flowable.combineLatest(
            getTabUpdates(tabId),
            io.reactivex.Flowable.interval(0L, 1L, java.util.concurrent.TimeUnit.SECONDS),
            io.reactivex.functions.BiFunction<TabTimeUpdateState, Long, TabTimeUpdateState> { state, _ -> state }
        ).onErrorReturnItem(TabTimeUpdateState.Error)

    /** A tick a second, on which the trailing position's state is checked again. */
    fun getTicksForTrailing(): io.reactivex.Flowable<Long> =
        io.reactivex.Flowable.interval(1L, java.util.concurrent.TimeUnit.SECONDS)

    /** Follows the current tab as the chart's update needs it ([TabsProvider.tabs]). */
    val tabsProvider: TabsProvider by lazy { TabsProvider(tabInfoProvider) }

    /** The same as [tabsProvider]. */
    val tabsSource: TabsProvider get() = tabsProvider

    /** Gives the current tab of [tabs] while it is a chart tab. */
    class TabsProvider(private val tabs: TabsRepository) {
        /** The current tab when it is a chart tab, else empty, again on each change. */
        fun tabs(): io.reactivex.Flowable<com.quavenor.core.util.Optional<com.quavenor.core.tabs.TabInfo>> =
            tabs.observeTabInfo().map {
                if (it.type == TabChart) com.quavenor.core.util.Optional.of(it) else com.quavenor.core.util.Optional.empty()
            }
    }
}
