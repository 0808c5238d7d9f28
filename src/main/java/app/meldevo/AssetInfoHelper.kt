/*
 * Builds analytics params from the current tab info. observeInfo emits tab info on the io
 * scheduler. ParamsAdapter turns each item into a JsonObject, normally through buildParams, and
 * ResultConsumer hands it to a tracker function.
 */
package app.meldevo

import app.balance.BalanceMediator
import com.google.gson.JsonObject
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.tabs.TabModelFacade
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

object AssetInfoHelper {
    fun observeInfo() =
        TabModelFacade.infoProvider.observeTabInfo().subscribeOn(RxSchedulers.ioScheduler)

    fun buildParams(info: TabInfo): JsonObject = JsonObject().apply {
        addProperty("asset_id", info.asset.assetId)
        addProperty("instrument_type", info.asset.instrumentType.toString())
        // The balance type is read from the shared balance when params are built, not when the tab
        // info was emitted.
        addProperty("balance_type", BalanceMediator.instance.balance.typeId())
    }

    /** Maps each tab info to its analytics params with [build]. */
    class ParamsAdapter(private val build: (TabInfo) -> JsonObject) : Function<TabInfo, JsonObject> {
        override fun apply(info: TabInfo): JsonObject = build(info)
    }

    /** Hands each params object to [consume]; its result is dropped. */
    class ResultConsumer(private val consume: (Any?) -> Any?) : Consumer<JsonObject> {
        override fun accept(params: JsonObject) {
            consume(params)
        }
    }
}
