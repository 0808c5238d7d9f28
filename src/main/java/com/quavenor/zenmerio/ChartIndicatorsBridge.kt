package com.quavenor.zenmerio

import com.quavenor.core.gl.ChartWindow
import com.quavenor.zenmerio.model.indicator.ChartIndicator

/**
 * Passes the indicators stored by key on to the chart: each applied set is told on
 * [ChartIndicatorManager.changes]. [loadedKeys] are the keys whose indicators were loaded already;
 * its users lock it while they check and add.
 */
class ChartIndicatorsBridge {

    val loadedKeys: MutableSet<String> = HashSet()

    /** The chart window the indicators are drawn in. */
    val chartWindow: ChartWindow = ChartWindow()

    /**
     * Draws [indicators] on the tab [tabId], each shown unless it is hidden; with [replace] the
     * indicators the tab had before are taken off first.
     */
    fun restoreIndicators(tabId: String, indicators: List<ChartIndicator>, replace: Boolean) {
        if (replace) {
            loadedIds[tabId]?.forEach { chartWindow.instrumentRemove(tabId, it) }
        }
        indicators.forEach { chartWindow.instrumentAdd(tabId, it.id, serialize(it), !it.isHidden) }
        loadedIds[tabId] = indicators.map { it.id }
    }

    /** The ids of the indicators last restored on each tab. */
    private val loadedIds = HashMap<String, List<Int>>()

    /** Applies [indicators] under [key]; with [save] they are also written to the store. */
    fun applyIndicators(key: String, indicators: List<*>, save: Boolean) {
        if (save) {
            ChartIndicatorManager.Editor().put(key, indicators)
        }
        ChartIndicatorManager.changes.onNext(IndicatorsUpdate(key, indicators))
    }

    companion object {
        const val TAG = "ChartIndicatorsBridge"

        /** [indicator]'s config as the chart reads it: its input values as JSON. */
        @JvmStatic
        fun serialize(indicator: ChartIndicator): String = indicator.params.toString()
    }
}
