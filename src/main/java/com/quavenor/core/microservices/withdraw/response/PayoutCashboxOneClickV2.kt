package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A withdrawal of the payout cashbox done in one click, back to where the money came from: its
 * [type] and the [amount] it can take.
 */
data class PayoutCashboxOneClickV2(
    @SerializedName("type") val type: Type? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("id") val id: Long = 0L,
    /** The id of the cashbox method this one-click withdrawal goes through. */
    @SerializedName("method_id") val methodId: Long = 0L,
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("logo") val logo: String = "",
    @SerializedName("rate") val rate: Double? = null,
    @SerializedName("commissions") val commissions: PayoutCommissionsV2? = null,
    @SerializedName("processing_time") val processingTime: PayoutProcessingTimeV2? = null,
    @SerializedName("fields") val fields: List<PayoutFieldV2> = emptyList(),
    @SerializedName("is_disabled") val isDisabled: Boolean = false,
    @SerializedName("disabled_reason") val disabledReason: String? = null,
    @SerializedName("limit") val limit: PayoutOneClickLimitV2 = PayoutOneClickLimitV2(),
    /** Whether the user confirmed this destination. */
    @SerializedName("is_confirmed") val isConfirmed: Boolean = false,
    /** For a crypto withdrawal: its currency. */
    @SerializedName("crypto_params") val cryptoParams: PayoutCryptoParamsV2? = null,
    /** Where the money goes: the card number, wallet or address as the server shows it. */
    @SerializedName("account") val account: String? = null,
    @SerializedName("billing_restrictions") val billingRestrictions: List<BillingRestrictionId>? = null,
    @SerializedName("uv_restrictions") val uvRestrictions: List<UvRestrictionId>? = null,
    @SerializedName("is_preferred") val isPreferred: Boolean? = null,
    @SerializedName("default_amount") val defaultAmount: Double? = null
) : Serializable {

    /** Where a one-click withdrawal sends the money. */
    enum class Type {
        PAYOUT_TO_CARD,
        REFUND,
        CRYPTO
    }
}
