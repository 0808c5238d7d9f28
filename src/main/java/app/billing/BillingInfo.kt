package app.billing

/** The billing details the user gave: name, address and country. */
data class BillingInfo(
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val city: String?,
    val postalCode: String?,
    val countryId: Any?
)
