package com.quavenor.zenmerio

/**
 * Passes the indicators stored by key on to the chart: each applied set is told on
 * [ChartIndicatorManager.changes]. [loadedKeys] are the keys whose indicators were loaded already;
 * its users lock it while they check and add.
 */
class ChartIndicatorsBridge {

    val loadedKeys: MutableSet<String> = HashSet()

    /** Applies [indicators] under [key]; with [save] they are also written to the store. */
    fun applyIndicators(key: String, indicators: List<*>, save: Boolean) {
        if (save) {
            ChartIndicatorManager.Editor().put(key, indicators)
        }
        ChartIndicatorManager.changes.onNext(IndicatorsUpdate(key, indicators))
    }

    companion object {
        const val TAG = "ChartIndicatorsBridge"
    }
}
