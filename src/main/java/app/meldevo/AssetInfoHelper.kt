package app.meldevo

import app.balance.BalanceMediator
import com.google.gson.JsonObject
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
    fun buildParams(info: TabInfo): JsonObject = JsonObject().apply {
        addProperty("asset_id", info.asset.assetId)
        addProperty("instrument_type", info.asset.instrumentType.toString())
        addProperty("balance_type", BalanceMediator.instance.balance.typeId())
    }
}
