package com.quavenor.hor.managers.tab

import com.quavenor.core.data.model.InstrumentType
import java.util.UUID

/** Where new chart tabs come from: [factory] makes them. */
interface TabSource {
    val factory: TabFactory
        get() = TabFactory

    /** Makes the tab of an instrument. */
    object TabFactory {
        /** A new tab for the instrument [instrumentId] of [instrumentType]. */
        @JvmStatic
        fun createTab(instrumentId: UUID, instrumentType: InstrumentType): TabHelper.Tab =
            TabHelper.Tab(instrumentType, instrumentId)
    }
}
