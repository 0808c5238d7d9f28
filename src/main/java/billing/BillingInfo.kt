package billing

/** The billing address the user last paid with, copied from the billing service's answer. */
data class BillingInfo(
    val firstName: String?,
    val lastName: String?,
    val country: String?,
    val city: String?,
    val address: String?,
    val zip: String?
) {
    /** The postal code: the same as [zip]. */
    val postalCode: String? get() = zip

    /** The payer's first name: the same as [firstName]. */
    val name: String? get() = firstName

    /** The payer's last name: the same as [lastName]. */
    val surname: String? get() = lastName
}
