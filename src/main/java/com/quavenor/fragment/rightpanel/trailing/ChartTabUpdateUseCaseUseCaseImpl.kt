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

    /** Follows the current tab as the chart's update needs it ([TabsProvider.tabs]). */
    val tabsProvider: TabsProvider by lazy { TabsProvider(tabInfoProvider) }

    /** Gives the current tab of [tabs] while it is a chart tab. */
    class TabsProvider(private val tabs: TabsRepository) {
        /** The current tab when it is a chart tab, else empty, again on each change. */
        fun tabs(): io.reactivex.Flowable<com.quavenor.core.util.Optional<com.quavenor.core.tabs.TabInfo>> =
            tabs.observeTabInfo().map {
                if (it.type == TabChart) com.quavenor.core.util.Optional.of(it) else com.quavenor.core.util.Optional.empty()
            }
    }
}
