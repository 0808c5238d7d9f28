package billing

/** The billing address the user last paid with, copied from the billing service's answer. */
data class BillingInfo(
    val firstName: String?,
    val lastName: String?,
    val country: String?,
    val city: String?,
    val address: String?,
    val zip: String?
)
