package com.quavenor.kyc.profile

/** The user's profile as the identity check fills it; null where a field is not filled yet. */
data class KycProfile(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val countryId: Long? = null,
    val city: String? = null,
    val address: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val postalIndex: String? = null,
    val citizenshipId: Long? = null,
    val secondCitizenshipId: Long? = null,
    val notUsCitizenship: Boolean? = null,
    val notPep: Boolean? = null,
    val notInvestProgramApply: Boolean? = null,
    val nationality: String? = null,
    val isUsTaxResident: Boolean? = null,
    /** The country the user picked in the country step, which overrides [countryId]; null while none is picked. */
    val selectedCountryId: Long? = null,
) {
    /** Whether the user is a politically exposed person: the opposite of [notPep]. */
    val isPep: Boolean? get() = notPep?.not()

    /** Whether the user is a US citizen: the opposite of [notUsCitizenship]. */
    val isUsCitizen: Boolean? get() = notUsCitizenship?.not()

    /** The filled fields by name, as the profile is sent on. */
    val data: Map<String, Any>
        get() = listOf(
            "firstName" to firstName, "middleName" to middleName, "lastName" to lastName,
            "birthDate" to birthDate, "countryId" to (selectedCountryId ?: countryId), "city" to city, "address" to address,
            "addressLine1" to addressLine1, "addressLine2" to addressLine2, "state" to state,
            "postalCode" to postalCode, "postalIndex" to postalIndex, "citizenshipId" to citizenshipId,
            "secondCitizenshipId" to secondCitizenshipId, "notUsCitizenship" to notUsCitizenship,
            "notPep" to notPep, "notInvestProgramApply" to notInvestProgramApply,
            "nationality" to nationality, "isUsTaxResident" to isUsTaxResident,
        ).mapNotNull { (name, value) -> value?.let { name to it } }.toMap()
}
