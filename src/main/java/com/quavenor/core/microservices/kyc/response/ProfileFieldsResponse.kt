package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The profile fields the identity check asks for, as the server gives them, each with its options. */
data class ProfileFieldsResponse(
    @SerializedName("fields")
    val fields: Map<UserProfileField, ProfileField> = emptyMap(),
    @SerializedName("field")
    private val field: com.quavenor.core.microservices.kyc.response.ProfileField? = null,
) {
    /** One field: whether it is asked for, must be filled, or may not be changed, and the values it may take. */
    data class ProfileField(
        @SerializedName("is_enabled")
        val isEnabled: Boolean = false,
        @SerializedName("is_required")
        val isRequired: Boolean = false,
        @SerializedName("is_locked")
        val isLocked: Boolean = false,
        @SerializedName("options")
        val options: List<String> = emptyList(),
        /** The field's title, hint and the pattern its value must match, when the server words them. */
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("hint")
        val hint: String? = null,
        @SerializedName("regex")
        val regex: String? = null,
    )

    fun fields(): Map<UserProfileField, ProfileField> = fields

    /** The same as [fields]. */
    fun profileFields(): Map<UserProfileField, ProfileField> = fields

    /** The fields asked for, by field: the same as [fields]. */
    fun toFields(): Map<UserProfileField, ProfileField> = fields

    /** The single field with its value, when the server answers for one field; null otherwise. */
    fun getField(): com.quavenor.core.microservices.kyc.response.ProfileField? = field

    /** The response's own field ([getField]): the one whose flag says whether the profile must be asked for. */
    fun primaryField(): com.quavenor.core.microservices.kyc.response.ProfileField? = field

    /** The fields of the profile steps, each null when the server does not ask for it. */
    val firstName: ProfileField? get() = fields[UserProfileField.FIRST_NAME]
    val lastName: ProfileField? get() = fields[UserProfileField.LAST_NAME]
    val middleName: ProfileField? get() = fields[UserProfileField.MIDDLE_NAME]
    val state: ProfileField? get() = fields[UserProfileField.STATE]
    val birthDate: ProfileField? get() = fields[UserProfileField.BIRTH_DATE]
    val nationality: ProfileField? get() = fields[UserProfileField.CITIZENSHIP_ID]
    val address: ProfileField? get() = fields[UserProfileField.ADDRESS]
    val city: ProfileField? get() = fields[UserProfileField.CITY]
    val postalCode: ProfileField? get() = fields[UserProfileField.POSTAL_INDEX]
    val country: ProfileField? get() = fields[UserProfileField.COUNTRY]

    /** The values [field] may take; empty when it takes any. */
    fun options(field: UserProfileField): List<String> = fields[field]?.options.orEmpty()
}
