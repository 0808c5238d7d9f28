package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payout cashbox ("get-payout-cashbox", version 2.0): the methods, the one-click withdrawals and the user's payout settings. */
class GetPayoutCashboxV2Response(
    @SerializedName("methods") val methods: List<PayoutCashboxMethodV2> = emptyList(),
    @SerializedName("one_clicks") val oneClicks: List<PayoutCashboxOneClickV2> = emptyList(),
    @SerializedName("user_settings") val userSettings: UserPayoutSettings = UserPayoutSettings()
) : Serializable {

    /** The balance the payout is made from. */
    @SerializedName("balance")
    val balance: PayoutCashboxBalanceV2 = PayoutCashboxBalanceV2()

    /** The cashbox's limits on a payout. */
    @SerializedName("limits")
    val limits: Limits = Limits()

    /** The methods listed after [methods], under their own groups. */
    @SerializedName("secondary_methods")
    val secondaryMethods: List<PayoutCashboxMethodV2> = emptyList()

    fun balance(): PayoutCashboxBalanceV2 = balance

    fun limits(): Limits = limits

    /** The methods listed first: [methods]. */
    fun primaryMethods(): List<PayoutCashboxMethodV2> = methods

    fun secondaryMethods(): List<PayoutCashboxMethodV2> = secondaryMethods

    /** The least and the most of a payout without commission ([noCommission]), when the cashbox gives them. */
    class Limits(
        @SerializedName("no_commission") val noCommission: PayoutCashboxMethodLimitsV2? = null
    ) : Serializable {
        fun noCommission(): PayoutCashboxMethodLimitsV2? = noCommission
    }
}
