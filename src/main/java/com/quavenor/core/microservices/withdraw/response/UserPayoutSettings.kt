package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's payout settings, as the withdraw service sends them ("get-user-payout-settings"). */
class UserPayoutSettings(
    /** Billing restrictions on all of the user's payout methods. */
    @SerializedName("billing_restrictions") val billingRestrictions: List<BillingRestrictionId>? = null,
    /** User-verification restrictions on all of the user's payout methods. */
    @SerializedName("uv_restrictions") val uvRestrictions: List<UvRestrictionId>? = null,
    @SerializedName("billing_info") val billingInfo: BillingInfo = BillingInfo()
) : Serializable {

    /** The billing details the user gave, and whether payouts need them ([isRequired]). */
    class BillingInfo(
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("address") val address: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("postal_code") val postalCode: String? = null,
        @SerializedName("country_id") val countryId: Long? = null,
        @SerializedName("is_required") val isRequired: Boolean = false
    ) : Serializable
}
