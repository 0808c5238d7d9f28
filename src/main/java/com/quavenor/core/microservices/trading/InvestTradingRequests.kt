package com.quavenor.core.microservices.trading

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import io.reactivex.Single

/**
 * The requests of invest trading (deals in invest assets). [Impl] sends them to the trading
 * service; the portfolio service's requests ([com.quavenor.portfolio.PortfolioTradingRequests])
 * stand in for them when the app's preference says so.
 */
interface InvestTradingRequests {

    /** Closes the whole invest position [positionId]; the result is the server's answer, read as a placed order. */
    fun close(positionId: Long): Single<PlaceOrderResult> = closeRequest(positionId).exec()

    /**
     * Closes [quantity] (the amount as the user sees it, formatted) of the invest position
     * [positionId]; the result is the server's answer, read as a placed order.
     */
    fun closePartially(positionId: Long, quantity: String): Single<PlaceOrderResult> =
        closeRequest(positionId).param(quantity, "quantity").exec()

    /** The "close-position" request of [positionId] to the service of invest instruments. */
    private fun closeRequest(positionId: Long): RequestBuilder<PlaceOrderResult> {
        val ms = TradingMicroService.getMs(InstrumentType.INVEST_INSTRUMENT)
        return RequestBuilder<PlaceOrderResult>(PlaceOrderResult::class.java, "close-position").apply {
            isCacheable = false
            version = ms.getVersion()
            microservice = ms.serviceName
        }.param(positionId, "position_id")
    }

    /** The invest trading requests of the trading service. */
    object Impl : InvestTradingRequests
}
