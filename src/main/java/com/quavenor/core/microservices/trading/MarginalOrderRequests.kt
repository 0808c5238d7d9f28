package com.quavenor.core.microservices.trading

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderType
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import io.reactivex.Single

/** Requests of the margin trading service about orders. */
object MarginalOrderRequests {

    /**
     * Places an order of [orderType] on the margin instrument [instrumentId] (asset [assetId]) of
     * [instrumentType], paid from the balance [balanceId] of type [balanceType] ("place-order",
     * asked of the type's own trading service): [count] units at [price], with [margin] as the
     * user typed it. [checkBalance] asks the server to refuse an order the balance can't cover.
     * A null [limitPrice] or [stopPrice] (as text) means none, and so do null take profit, trailing
     * stop and stop loss levels. [options] are the instrument's own order options;
     * [expiration] is the order's end time (0: none); [autoMarginCall] and [autoClose] let the
     * server act on the position when its margin runs out.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun createOrder(
        instrumentType: InstrumentType,
        orderType: OrderType,
        balanceId: Long,
        instrumentId: String,
        assetId: Int,
        checkBalance: Boolean,
        options: Map<String, String>,
        limitPrice: String?,
        margin: String,
        stopPrice: String?,
        takeProfit: TPSLLevel?,
        trailingStop: TPSLLevel?,
        stopLoss: TPSLLevel?,
        balanceType: Int,
        price: Double,
        count: Double,
        expiration: Long,
        autoMarginCall: Boolean,
        autoClose: Boolean
    ): Single<PlaceOrderResult> =
        CoreServices.requests()
            .request(PlaceOrderResult::class.java, "place-order")
            .version("1.0")
            .microservice(TradingMicroService.getMs(instrumentType).microserviceName)
            .param(instrumentType.serverValue, "instrument_type")
            .param(orderType.name.lowercase(), "type")
            .param(balanceId, "balance_id")
            .param(instrumentId, "instrument_id")
            .param(assetId, "asset_id")
            .param(checkBalance, "check_balance")
            .param(options, "options")
            .param(limitPrice, "limit_price")
            .param(margin, "margin")
            .param(stopPrice, "stop_price")
            .param(takeProfit?.let { levelParams(it) }, "take_profit")
            .param(trailingStop?.let { levelParams(it) }, "trailing_stop")
            .param(stopLoss?.let { levelParams(it) }, "stop_loss")
            .param(balanceType, "balance_type")
            .param(price, "price")
            .param(count, "count")
            .param(expiration, "expiration")
            .param(autoMarginCall, "auto_margin_call")
            .param(autoClose, "auto_close")
            .build()

    /** A take profit, trailing stop or stop loss level as the server reads it: its kind and value. */
    private fun levelParams(level: TPSLLevel): Map<String, Any> =
        mapOf("type" to level.kind.name.lowercase(), "value" to level.value)
}
