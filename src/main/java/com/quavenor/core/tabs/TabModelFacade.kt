package com.quavenor.core.tabs

import com.quavenor.core.Core
import com.quavenor.hor.app.IQHorApplication
import tabs.TabsRepository

/** The trade room's tabs, as the app's component keeps them. */
object TabModelFacade {

    /** The open tabs and the current one. */
    @JvmStatic
    fun getInfoProvider(): TabsRepository =
        (Core.getInstance() as IQHorApplication).coreComponent.getTabsRepository()

    @get:JvmName("infoProvider")
    val infoProvider: TabsRepository
        get() = getInfoProvider()
}
