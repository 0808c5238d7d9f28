package app.meldevo

import app.balance.BalanceMediator
import com.google.gson.k
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.tabs.TabModelFacade

object AssetInfoHelper {
    /**
     * Subscribes on the io scheduler; switch threads before touching views with the emitted info.
     */
    fun observeInfo() =
        TabModelFacade.infoProvider.observeTabInfo().subscribeOn(RxSchedulers.ioScheduler)

    /**
     * Uses the keys asset_id, instrument_type and balance_type; the balance type is read at call
     * time.
     */
    fun buildParams(info: TabInfo): k = k().apply {
        m(info.asset.assetId, "asset_id")
        o("instrument_type", info.asset.instrumentType.toString())
        m(BalanceMediator.instance.balance.typeId(), "balance_type")
    }
}
