/*
 * Holds two lookup tables keyed by profile field. The first reads a field's value out of a
 * KycProfile. The second reads a field's entry out of the server's profile fields response and
 * covers every UserProfileField value, while the first covers only the fields it lists.
 */
package com.quavenor.kyc.profile.steps

import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.kyc.profile.KycProfile

object ProfileFieldMapping {

    /**
     * Each value is a function from KycProfile to that field's value, but the map is typed Any, so
     * callers must cast a value before invoking it; a field with no entry here has no reader.
     */
    @JvmField
    val FIELD_MAPPINGS: Map<UserProfileField, Any> = mapOf(
        UserProfileField.FIRST_NAME to { profile: KycProfile -> profile.firstName },
        UserProfileField.MIDDLE_NAME to { profile: KycProfile -> profile.middleName },
        UserProfileField.LAST_NAME to { profile: KycProfile -> profile.lastName },
        UserProfileField.ADDRESS to { profile: KycProfile -> profile.address },
        UserProfileField.ADDRESS_LINE1 to { profile: KycProfile -> profile.addressLine1 },
        UserProfileField.ADDRESS_LINE2 to { profile: KycProfile -> profile.addressLine2 },
        UserProfileField.BIRTH_DATE to { profile: KycProfile -> profile.birthDate },
        UserProfileField.STATE to { profile: KycProfile -> profile.state },
        UserProfileField.CITY to { profile: KycProfile -> profile.city },
        UserProfileField.CITIZENSHIP_ID to { profile: KycProfile -> profile.citizenshipId },
        UserProfileField.SECOND_CITIZENSHIP_ID to { profile: KycProfile -> profile.secondCitizenshipId },
        UserProfileField.POSTAL_INDEX to { profile: KycProfile -> profile.postalIndex },
        UserProfileField.NOT_US_CITIZENSHIP to { profile: KycProfile -> profile.notUsCitizenship },
        UserProfileField.NOT_PEP to { profile: KycProfile -> profile.notPep },
        UserProfileField.NOT_INVEST_PROGRAM_APPLY to { profile: KycProfile -> profile.notInvestProgramApply }
    )

    /** For each field, how to read it out of the server's answer of the profile fields (null when not asked for). */
    @JvmField
    val fieldGetters: Map<UserProfileField, (ProfileFieldsResponse) -> ProfileFieldsResponse.ProfileField?> =
        UserProfileField.values().associateWith { field -> { response: ProfileFieldsResponse -> response.fields[field] } }

}
