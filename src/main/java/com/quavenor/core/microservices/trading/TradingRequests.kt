package com.quavenor.core.microservices.trading

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.ChangeTpslResult
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import io.reactivex.Flowable
import io.reactivex.Single

/** Requests of the trading service. */
object TradingRequests {

    /**
     * Changes the pending order [orderId] of [instrumentType] ("update-pending-order", asked of the
     * type's own trading service): its [price] and [quantity] as the user typed them, its take
     * profit and stop loss (null: none), and whether the stop loss is a delta.
     */
    @JvmStatic
    fun updateOrder(
        instrumentType: InstrumentType,
        orderId: Long,
        price: String,
        quantity: String,
        takeProfit: TPSLLevel?,
        stopLoss: TPSLLevel?,
        stopLossIsDelta: Boolean
    ): Single<JsonObject> =
        CoreServices.requests()
            .request(JsonObject::class.java, "update-pending-order")
            .version("1.0")
            .microservice(TradingMicroService.getMs(instrumentType).microserviceName)
            .param(orderId, "order_id")
            .param(price, "price")
            .param(quantity, "quantity")
            .param(takeProfit?.let { levelParams(it) }, "take_profit")
            .param(stopLoss?.let { levelParams(it) }, "stop_loss")
            .param(stopLossIsDelta, "stop_loss_is_delta")
            .apply { isCacheable = false }
            .build()

    /**
     * The assets of [instrumentType] as its trading service lists them ("get-underlying-list"),
     * for the user group [userGroupId] when given.
     */
    @JvmStatic
    fun requestAssets(instrumentType: InstrumentType, userGroupId: Long?): Single<TradingMicroService.Assets> {
        val service = TradingMicroService.getMs(instrumentType)
        return CoreServices.requests()
            .request(TradingMicroService.Assets::class.java, "get-underlying-list")
            .version(service.underlyingListVersion)
            .param(service.name, "type")
            .param(userGroupId, "user_group_id")
            .build()
    }

    /**
     * The assets of [instrumentType] again each time the service changes them
     * ("underlying-list-changed") for the user [userId], on the balance [balanceId] when given.
     */
    @JvmStatic
    fun assetUpdates(balanceId: Long?, instrumentType: InstrumentType, userId: Long): Flowable<TradingMicroService.Assets> {
        val service = TradingMicroService.getMs(instrumentType)
        return CoreServices.events()
            .event(TradingMicroService.Assets::class.java, "underlying-list-changed")
            .version(service.underlyingListChangedVersion)
            .param(service.name, "type")
            .param(userId, "user_id")
            .param(balanceId, "user_balance_id")
            .build()
    }

    /**
     * Sets the take profit and stop loss of the open position [positionId] ("change-tpsl"): each
     * side's value in its kind (null: none), and whether the stop loss trails the price.
     */
    @JvmStatic
    fun tpsl(
        positionId: Long,
        takeProfit: Double?,
        takeProfitKind: TPSLKind,
        stopLoss: Double?,
        stopLossKind: TPSLKind,
        trailingStop: Boolean
    ): Single<ChangeTpslResult> =
        CoreServices.requests()
            .request(ChangeTpslResult::class.java, "change-tpsl")
            .version("1.0")
            .param(positionId, "position_id")
            .param(takeProfit?.let { levelParams(TPSLLevel(takeProfitKind, it)) }, "take_profit")
            .param(stopLoss?.let { levelParams(TPSLLevel(stopLossKind, it)) }, "stop_loss")
            .param(trailingStop, "use_trail_stop")
            .build()

    /** A take profit or stop loss level as the server reads it: its kind and value. */
    private fun levelParams(level: TPSLLevel): Map<String, Any> =
        mapOf("type" to level.kind.name.lowercase(), "value" to level.value)
}
