package com.quavenor.hor.managers.tab

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Maybe

/** The trade room's open tabs ([helper]) with the instruments they trade ([instruments]). */
class TabManager(val helper: TabHelper = TabHelper.getInstance()) {

    /** Finds the instruments of the open tabs. */
    val instruments = Instruments()

    /** The open tab that shows the asset [assetId] of [type]; null when none does. */
    fun findTab(assetId: Int, type: InstrumentType): TabHelper.Tab? =
        helper.getTabs().firstOrNull { it.assetId == assetId && it.instrumentType == type }

    inner class Instruments {
        /**
         * The instrument traded in the open tab of the asset [assetId] of [type], as its manager
         * holds it now; empty when no tab shows the asset or the manager holds no instrument.
         */
        fun findInstrument(assetId: Int, type: InstrumentType): Maybe<Instrument> {
            val tab = findTab(assetId, type) ?: return Maybe.empty()
            return InstrumentManager.managers.get(type).findInstrument(tab.instrumentId, type)
        }
    }
}
