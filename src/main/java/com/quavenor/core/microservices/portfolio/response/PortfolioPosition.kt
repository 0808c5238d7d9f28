package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/**
 * An open position of the user's portfolio, as the portfolio service sends it. [version] grows
 * with each change of the position, so equal ids with equal versions are the same state; [count] is
 * its size, [margin] the margin it holds and [invest] the money put into it.
 */
data class PortfolioPosition(
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: Long,
    @SerializedName("active_id") val activeId: Long,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
    @SerializedName("status") val status: Status = Status.OPEN,
) : java.io.Serializable {
    @SerializedName("count") val count: Double = 0.0

    @SerializedName("margin") val margin: Double = 0.0

    @SerializedName("invest") val invest: Double = 0.0

    /** The position's amount, in [currency] (that of the position, which may differ from the balance's). */
    @SerializedName("amount") val amount: Double = 0.0

    @SerializedName("currency") val currency: String? = null

    /** The custodial fee charged on the position so far. */
    @SerializedName("custodial_fee") val custodialFee: Double = 0.0

    /** Whether the position is still open or has been closed. */
    enum class Status {
        @SerializedName("open") OPEN,
        @SerializedName("closed") CLOSED,
    }
}
