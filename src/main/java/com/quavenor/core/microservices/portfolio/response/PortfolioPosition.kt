package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/**
 * An open position of the user's portfolio, as the portfolio service sends it. [version] grows
 * with each change of the position, so equal ids with equal versions are the same state.
 */
data class PortfolioPosition(
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: Long,
    @SerializedName("active_id") val activeId: Long,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
    @SerializedName("status") val status: Status = Status.OPEN,
) {
    /** Whether the position is still open or has been closed. */
    enum class Status {
        @SerializedName("open") OPEN,
        @SerializedName("closed") CLOSED,
    }
}
