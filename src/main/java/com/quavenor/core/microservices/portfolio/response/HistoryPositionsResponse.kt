package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** A page of the closed positions the portfolio service keeps ([items]). */
data class HistoryPositionsResponse(
    @SerializedName("positions") val items: List<PortfolioPosition> = emptyList(),
) {
    /** The same as [items]. */
    fun getPositions(): List<PortfolioPosition> = items
}
