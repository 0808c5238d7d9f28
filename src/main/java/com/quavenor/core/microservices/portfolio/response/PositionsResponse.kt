package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/** The portfolio service's answer to a positions request: the positions, in the order sent. */
data class PositionsResponse(
    @SerializedName("positions") val positions: List<PortfolioPosition> = emptyList()
) {
    /** The same list as [positions]. */
    fun positions(): List<PortfolioPosition> = positions
}
