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
    override fun isRequired() = required
    override fun getValidationErrorMessage() = validationErrorMessage
}
