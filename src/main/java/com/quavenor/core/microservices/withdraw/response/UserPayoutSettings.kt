package com.quavenor.core.microservices.withdraw.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's payout settings, as the withdraw service sends them ("get-user-payout-settings"). */
class UserPayoutSettings(
    /** Billing restrictions on all of the user's payout methods. */
    @SerializedName("billing_restrictions") val billingRestrictions: List<BillingRestrictionId>? = null,
    /** User-verification restrictions on all of the user's payout methods. */
    @SerializedName("uv_restrictions") val uvRestrictions: List<UvRestrictionId>? = null,
    @SerializedName("billing_info") val billingInfo: BillingInfo = BillingInfo(),
    /** Whether payouts may take a commission at all. */
    @SerializedName("is_commission_enabled") private val commissionEnabled: Boolean = false,
    /** How many payouts the user may still make without a commission; null when not limited so. */
    @SerializedName("free_payouts_left") private val freePayoutsLeft: Int? = null
) : Serializable {

    fun isCommissionEnabled(): Boolean = commissionEnabled

    fun getFreePayoutsLeft(): Int? = freePayoutsLeft

    /** The same as [isCommissionEnabled]. */
    val isCommissionApplied: Boolean get() = commissionEnabled

    /** The same as [isCommissionEnabled]. */
    fun chargesCommission(): Boolean = commissionEnabled

    /** The same as [getFreePayoutsLeft]. */
    val freeWithdrawalsLeft: Int? get() = freePayoutsLeft

    /** The same as [getFreePayoutsLeft]. */
    fun freeWithdrawals(): Int? = freePayoutsLeft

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
