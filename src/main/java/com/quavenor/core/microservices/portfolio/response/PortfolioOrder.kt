package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** An open order of the user's portfolio, as the portfolio service sends it. */
data class PortfolioOrder(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_balance_id") val userBalanceId: Long,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
    @SerializedName("kind") val kind: OrderKind?
)
