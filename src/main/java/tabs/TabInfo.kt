package tabs

/** An open tab, as [TabsRepository] gives it. */
typealias TabInfo = com.quavenor.core.tabs.TabInfo
