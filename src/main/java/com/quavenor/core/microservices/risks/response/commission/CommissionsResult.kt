package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** The answer of get-commissions: the commission params of the assets of one instrument [type]. */
data class CommissionsResult(
    @SerializedName("instrument_type") val type: InstrumentType,
    @SerializedName("items") val items: List<CommissionItem> = emptyList(),
)
