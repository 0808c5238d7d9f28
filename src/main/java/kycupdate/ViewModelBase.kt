package kycupdate

import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse

/** The profile update helpers of the identity check's profile screens. */
object ViewModelBase {

    /**
     * The value of a profile field as it is sent: none for a field the server lists but does not
     * ask for ([field] not enabled), otherwise [value] as it is (also when the server gave no
     * descriptor for the field).
     */
    @JvmStatic
    fun resolve(field: ProfileFieldsResponse.ProfileField?, value: String?): String? =
        if (field != null && !field.isEnabled) null else value
}
