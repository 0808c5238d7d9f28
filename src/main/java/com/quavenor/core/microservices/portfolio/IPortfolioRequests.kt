package com.quavenor.core.microservices.portfolio

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.portfolio.response.HistoryPositionsResponse
import io.reactivex.Single

/** Requests of the portfolio service. */
interface IPortfolioRequests {
    /**
     * A page of closed positions, chosen by the request parameters [params] (instrument types,
     * balance, dates), each sent under its key.
     */
    fun getHistory(params: HashMap<String, Any>): Single<HistoryPositionsResponse> {
        val request = ApiRequests.request(HistoryPositionsResponse::class.java, "portfolio.get-history-positions")
            .version("2.0")
        params.forEach { (key, value) -> request.param(value, key) }
        return request.exec()
    }
}
