/*
 * The profile fields the identity check may ask for. Gson reads each constant from the JSON key
 * named in its @SerializedName, so these can key the fields map of ProfileFieldsResponse.
 */
package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** A field of the user's profile that the identity check may ask for. */
enum class UserProfileField {
    @SerializedName("first_name") FIRST_NAME,
    @SerializedName("middle_name") MIDDLE_NAME,
    @SerializedName("last_name") LAST_NAME,
    @SerializedName("address") ADDRESS,
    @SerializedName("address_line1") ADDRESS_LINE1,
    @SerializedName("address_line2") ADDRESS_LINE2,
    @SerializedName("birthdate") BIRTH_DATE,
    @SerializedName("state") STATE,
    @SerializedName("city") CITY,
    /**
     * ProfileFieldsResponse.nationality reads its field under this key.
     */
    @SerializedName("citizenship_id") CITIZENSHIP_ID,
    @SerializedName("second_citizenship_id") SECOND_CITIZENSHIP_ID,
    @SerializedName("postal_index") POSTAL_INDEX,
    /**
     * The wire key is country_id, though the constant drops the id.
     */
    @SerializedName("country_id") COUNTRY,
    @SerializedName("not_us_citizenship") NOT_US_CITIZENSHIP,
    @SerializedName("not_pep") NOT_PEP,
    @SerializedName("not_invest_program_apply") NOT_INVEST_PROGRAM_APPLY,
}
