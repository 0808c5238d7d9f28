package com.quavenor.core.microservices.kyc

/**
 * The profile fields an update of the user's profile sends; null where a field is not sent. The
 * yes/no answers are sent negated, as the server asks for them (not a PEP, not a US citizen, not a
 * US tax resident).
 */
data class UserProfileParams(
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val nationality: String?,
    val city: String?,
    val address: String?,
    val state: String?,
    val postalCode: String?,
    val countryId: Int?,
    val citizenshipId: Int?,
    val notPep: Boolean?,
    val notUsCitizen: Boolean?,
    val notUsTaxResident: Boolean?,
) {
    /**
     * The form of the compiled call, with the default-argument [mask] at the end; every field is
     * given, so the mask is not read.
     */
    constructor(
        firstName: String?,
        lastName: String?,
        middleName: String?,
        nationality: String?,
        city: String?,
        address: String?,
        state: String?,
        postalCode: String?,
        countryId: Int?,
        citizenshipId: Int?,
        notPep: Boolean?,
        notUsCitizen: Boolean?,
        notUsTaxResident: Boolean?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        firstName, lastName, middleName, nationality, city, address, state, postalCode,
        countryId, citizenshipId, notPep, notUsCitizen, notUsTaxResident,
    )
}
