/*
 * Text payment property of type STRING_TYPE that adds input limits: placeholder, regexp, optional
 * minimum and maximum length, and mask.
 */
package deposit.constructor.property

import com.quavenor.core.microservices.billing.response.extraparams.PropertyType

data class PayPropertyEdit(
    override val name: String,
    val title: String?,
    override val hint: String?,
    private val validationErrorMessage: String?,
    private val required: Boolean,
    val position: Int,
    val placeholder: String?,
    val regexp: String?,
    val minLength: Int?,
    val maxLength: Int?,
    val mask: String?
) : PayProperty {
    /**
     * Declared in the body rather than the constructor, so type is left out of equals, hashCode
     * and copy.
     */
    override val type = PropertyType.STRING_TYPE
    override fun isRequired() = required
    override fun getValidationErrorMessage() = validationErrorMessage
}
