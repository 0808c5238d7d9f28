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

    fun removeAllTabs() {
        tabs.clear()
    }

    fun recycle() {
        removeAllTabs()
        isRecycled = true
    }
}
