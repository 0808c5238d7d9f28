package com.quavenor.hor.managers.tab

/** Something that shows the open chart tabs: [tabHelper] lists them (by default the app's tabs). */
interface TabsSource {
    val tabHelper: OpenTabs
        get() = OpenTabs(TabHelper.getInstance())

    /** The open tabs of [helper], in ascending id order. */
    class OpenTabs(private val helper: TabHelper) {
        val tabs: List<TabHelper.Tab>
            get() = helper.getTabs()
    }
}
