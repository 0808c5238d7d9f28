package deposit.constructor.property

import com.quavenor.core.microservices.billing.response.extraparams.PropertyType

/**
 * Phone field. Unlike the other properties, its default value is non-null, and codes is a set, so
 * duplicates collapse.
 */
data class PayPropertyPhone(
    override val name: String,
    val title: String?,
    override val hint: String?,
    private val validationErrorMessage: String?,
    private val required: Boolean,
    val position: Int,
    val needVerify: Boolean,
    val isVerified: Boolean,
    val defaultValue: String,
    val codes: Set<Int>
) : PayProperty {
    override val type = PropertyType.PHONE

    /**
     * Whether the phone must be verified ([needVerify]), under the field name its Java callers
     * read when they open the phone verification (which takes it as its need to verify).
     */
    @JvmField
    val verified: Boolean = needVerify

    /** The same as [defaultValue]: the phone number the field starts with. */
    @JvmField
    val phone: String = defaultValue

    /** The same as [codes]: the ids of the countries whose numbers the field takes. */
    @JvmField
    val countryIds: Set<Int> = codes
    override fun isRequired() = required
    override fun getValidationErrorMessage() = validationErrorMessage
}
