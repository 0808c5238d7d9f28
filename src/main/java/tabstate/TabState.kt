package tabstate

import com.quavenor.hor.managers.tab.TabHelper

/** The trade room's current tab, as a state its screens show: the header's chart-type button shows its chart settings. */
data class TabState(val tab: TabHelper.Tab) : app.chart.ChartTypeState
