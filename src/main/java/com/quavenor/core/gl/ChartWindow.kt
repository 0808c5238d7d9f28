package com.quavenor.core.gl

/**
 * A window of the app's chart, holding one tab per instrument shown. Once recycled it holds
 * nothing and is not used again.
 */
open class ChartWindow {
    private val tabs = mutableListOf<Any>()

    /** True once [recycle] has released the window. */
    var isRecycled: Boolean = false
        private set

    /** Whether the tabs show the high and low of the visible range. */
    var isHighLowVisible: Boolean = true
        private set

    fun tabSetHighLowVisible(visible: Boolean) {
        isHighLowVisible = visible
    }

    /** Shows [tab] in this window, after the tabs it holds. */
    fun addTab(tab: Any) {
        tabs.add(tab)
    }

    fun removeAllTabs() {
        tabs.clear()
    }

    fun recycle() {
        removeAllTabs()
        isRecycled = true
    }

    /** How much the chart's drawing is scaled (1 draws at its own size). */
    var scaleFactor: Float = 1f
        private set

    fun commonSetScaleFactor(factor: Float) {
        scaleFactor = factor
    }

    /** The time scale bar's x offset and its left, right and bottom padding, as last set. */
    var timeScaleBarXOffsetAndPadding: DoubleArray = DoubleArray(4)
        private set

    fun setTimeScaleBarXOffsetAndPadding(xOffset: Double, left: Double, right: Double, bottom: Double) {
        timeScaleBarXOffsetAndPadding = doubleArrayOf(xOffset, left, right, bottom)
    }

    /** 1 while the user has not yet made a first sell deal on the chart, 0 after. */
    var firstDOSellExperience: Int = 1
        private set

    fun setFirstDOSellExperience(value: Int) {
        firstDOSellExperience = value
    }

    private val features = HashMap<String, Boolean>()

    /** Turns the chart's feature [name] on or off. */
    fun setFeatureEnabled(name: String, enabled: Boolean) {
        features[name] = enabled
    }

    /** Whether the chart's feature [name] is on; off until it is set. */
    fun isFeatureEnabled(name: String): Boolean = features[name] ?: false
}
