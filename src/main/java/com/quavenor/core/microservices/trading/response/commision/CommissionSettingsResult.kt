package com.quavenor.core.microservices.trading.response.commision

import com.google.gson.annotations.SerializedName

/** The server's answer to "get-commission-settings": the commission of each asset of one instrument type. */
class CommissionSettingsResult(
    @SerializedName("items") val items: List<Item> = emptyList(),
) {
    /** The commission of one asset ([activeId]). */
    class Item(
        @SerializedName("active_id") val activeId: Int = 0,
        @SerializedName("value") val value: Double = 0.0,
    )
}
