package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payout cashbox ("get-payout-cashbox", version 2.0): the methods, the one-click withdrawals and the user's payout settings. */
class GetPayoutCashboxV2Response(
    @SerializedName("methods") val methods: List<PayoutCashboxMethodV2> = emptyList(),
    @SerializedName("one_clicks") val oneClicks: List<PayoutCashboxOneClickV2> = emptyList(),
    @SerializedName("user_settings") val userSettings: UserPayoutSettings = UserPayoutSettings()
) : Serializable
