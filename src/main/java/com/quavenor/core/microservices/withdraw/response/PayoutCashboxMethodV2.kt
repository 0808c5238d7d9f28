package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payout.PayoutMethod

/** A withdrawal method of the payout cashbox, filled in by the user on the next screen. */
class PayoutCashboxMethodV2(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    /** The name of the method's icon among the app's images. */
    @SerializedName("logo") val logo: String = "",
    /** The rate of the balance's currency to the method's, when they differ. */
    @SerializedName("rate") val rate: Double? = null,
    @SerializedName("commissions") val commissions: PayoutCommissionsV2? = null,
    @SerializedName("processing_time") val processingTime: PayoutProcessingTimeV2? = null,
    /** The fields the user fills in for this method. */
    @SerializedName("fields") val fields: List<PayoutFieldV2> = emptyList(),
    @SerializedName("is_disabled") val isDisabled: Boolean = false,
    @SerializedName("disabled_reason") val disabledReason: String? = null,
    @SerializedName("limit") val limit: PayoutCashboxMethodLimitsV2? = null,
    @SerializedName("billing_restrictions") val billingRestrictions: List<BillingRestrictionId>? = null,
    @SerializedName("uv_restrictions") val uvRestrictions: List<UvRestrictionId>? = null,
    @SerializedName("is_preferred") val isPreferred: Boolean? = null,
    /** The amount offered first, when the server suggests one. */
    @SerializedName("default_amount") val defaultAmount: Double? = null
) : Serializable, PayoutMethod {

    /** The group the method is listed in. */
    @SerializedName("tag")
    override val tag: PayoutCashboxMethodTag = PayoutCashboxMethodTag("")

    /** The billing and user-verification restrictions together; null when there are none. */
    override fun restrictionIds(): List<BillingRestrictionId>? = billingRestrictions

    override fun restrictions(): List<Any>? =
        (billingRestrictions.orEmpty() + uvRestrictions.orEmpty()).ifEmpty { null }
}
