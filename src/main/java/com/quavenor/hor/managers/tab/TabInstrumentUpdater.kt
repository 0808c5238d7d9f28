package com.quavenor.hor.managers.tab

import com.quavenor.core.tabs.TabInfo
import com.quavenor.instruments.Instrument
import io.reactivex.Completable

/**
 * Given the instrument found for the tab of [info], a completable that makes the open tab of that
 * asset trade it and show [info]'s asset, then tells the tab's observers. It does nothing when no
 * open tab shows the asset any more.
 */
class TabInstrumentUpdater(val tabManager: TabManager, val info: TabInfo) : (Any?) -> Any? {
    override fun invoke(instrument: Any?): Any? {
        instrument as Instrument
        return Completable.fromAction {
            val tab = tabManager.findTab(info.assetId, info.instrumentType) ?: return@fromAction
            TabHelper.Tab.setAsset(info.asset, tab, instrument.id)
            TabHelper.Tab.refresh(tab, true, info.asset)
        }
    }
}
