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

    fun removeAllTabs() {
        tabs.clear()
    }

    fun recycle() {
        removeAllTabs()
        isRecycled = true
    }
}
