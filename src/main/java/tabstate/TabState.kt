package tabstate

import com.quavenor.hor.managers.tab.TabHelper

/** The trade room's current tab, as a state its screens show. */
data class TabState(val tab: TabHelper.Tab)
