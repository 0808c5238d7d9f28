package com.quavenor.instruments

import com.quavenor.core.tabs.TabInfo

/** What a chart tab shows: the instrument of [tab]. */
data class ChartInstrument(val tab: TabInfo) {
    /** The id of the tab that shows the instrument. */
    val tabId: String get() = tab.id
}
