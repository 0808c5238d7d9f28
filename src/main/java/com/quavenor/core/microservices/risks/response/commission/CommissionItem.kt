package com.quavenor.core.microservices.risks.response.commission

import com.google.gson.annotations.SerializedName

/**
 * The commission params of one asset as the server gives them (numbers, or numbers as text): a
 * binary option's [value] and VIP difference [valueVipDiff], or a forex/CFD deal's fixed
 * [openFixed] and [openPercent] on opening.
 */
data class CommissionItem(
    @SerializedName("active_id") val assetId: Int = 0,
    @SerializedName("value") val value: Any? = null,
    @SerializedName("value_vip_diff") val valueVipDiff: Any? = null,
    @SerializedName("open_fixed") val openFixed: Any? = null,
    @SerializedName("open_percent") val openPercent: Any? = null,
)
