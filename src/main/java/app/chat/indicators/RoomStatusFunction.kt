/*
 * Builds reactive work from a string argument, with the mode choosing how the string is read. In
 * mode 0 the string is a comma-separated list of room ids. Three requests run: ban status, trading
 * volume, and the required trading volume for those rooms. Their mapped results are zipped by
 * RoomStatusCombiner on the background scheduler. In any other mode the string is JSON indicator
 * parameters. They are combined with an indicator template passed to invoke to create a chart
 * indicator, and IndicatorAdder then applies it to the tab loaded for the current tab id.
 */
package app.chat.indicators

import operationhistory.ui.FutureResolver
import app.util.GsonHolder
import bus.BusProvider
import charts.IndicatorParams
import com.quavenor.zenmerio.ChartIndicatorFactory
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.IndicatorV2
import com.quavenor.core.apiProvider
import com.quavenor.core.microservices.chat.ChatRequestBanStatusType
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.useractivity.UserActivityRequestsTradingVolumeType
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.managers.tab.TabHelper
import functions.FunctionAdapter
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import kotlin.collections.listOf
import lambdas.IndicatorAdder
import lambdas.VolumeMapper
import mappers.BanStatusMapper

/**
 * Callback holding a string argument.
 * Mode 0 loads the ban status, trading volume and required trading volume for the room ids in [arg];
 * any other mode adds a chart indicator built from the JSON params in [arg].
 */
class RoomStatusFunction(val arg: String, val mode: Int) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        val value = arg
        when (mode) {
            0 -> {
                val roomIds = ArrayList<Long>()
                for (s in value.split(",") as Iterable<String>) {
                    // Pieces that are not valid longs are skipped, and spaces are not trimmed, so
                    // "5, 7,x" yields only [5].
                    val roomId = s.toLongOrNull()
                    if (roomId != null) {
                        roomIds.add(roomId)
                    }
                }
                val banStatusType = ChatRequestBanStatusType().type
                // Each request is built from a method name and a response type, and exec gives the
                // source that is mapped and zipped below.
                val banStatusRequest = (apiProvider() as BusProvider).request("get-chat-ban-status", banStatusType).exec()
                val banStatusMapper = BanStatusMapper(6)
                val banStatus = banStatusRequest.map(FutureResolver(banStatusMapper, 7))
                val tradingVolumeType = UserActivityRequestsTradingVolumeType().type
                val tradingVolumeRequest = (apiProvider() as BusProvider).request("get-trading-volume", tradingVolumeType).exec()
                val volumeMapper = VolumeMapper(8)
                val tradingVolume = tradingVolumeRequest.map(FunctionAdapter(volumeMapper, 7))
                val builder = (apiProvider() as BusProvider).request(
                    "get-chat-required-trading-volume",
                    ChatRequests.requiredVolumeType
                )
                // Only the required-volume request sets an explicit version and passes the parsed
                // room ids.
                builder.version = "2.0"
                builder.param(roomIds.toLongArray(), "room_ids")
                val requiredVolume = builder.exec()
                val combiner = RoomStatusCombiner()
                // zip emits once, after all three sources succeed; an error from any one of them
                // fails the result. subscribeOn moves the subscription to the background
                // scheduler.
                return Single.zip(banStatus, tradingVolume, requiredVolume, RoomStatusZipFunction(combiner))
                    .subscribeOn(RxSchedulers.background)
            }
            else -> {
                // In this branch the incoming value is the template, and the JSON in arg supplies
                // its parameters.
                val template = o as IndicatorV2?
                val params = GsonHolder.get().fromJson(com.google.gson.JsonObject::class.java, value) as com.google.gson.JsonObject?
                val indicator = ChartIndicatorFactory.createIndicator(template!!, params!!)
                // When the factory creates no indicator, an already-completed Completable is
                // returned, so callers see completion with nothing added.
                val result = if (indicator == null) {
                    io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                } else {
                    val tabId = TabHelper.getInstance().getCurrentTabId()
                    // The tab is loaded only when an indicator exists, and IndicatorAdder receives
                    // the loaded tab through flatMapCompletable.
                    val tabRequest = ChartIndicatorManager.loadTab(tabId!!)
                    // Only the indicator's id, chart name and params are carried to the tab.
                    val indicatorParams = IndicatorParams(indicator.id, indicator.chartName, indicator.params)
                    val adder = IndicatorAdder(indicatorParams, 8)
                    SingleFlatMapCompletable(tabRequest, adder)
                }
                return result
            }
        }
    }
}
