/*
 * Boolean payment property; its type is fixed to BOOLEAN, and the private required flag and error
 * message are exposed through the interface methods.
 */
package deposit.constructor.property

import com.quavenor.core.microservices.billing.response.extraparams.PropertyType

data class PayPropertyBoolean(
    override val name: String,
    val title: String?,
    override val hint: String?,
    private val validationErrorMessage: String?,
    private val required: Boolean,
    val position: Int,
) : PayProperty {
    override val type = PropertyType.BOOLEAN
    override fun isRequired() = required
    override fun getValidationErrorMessage() = validationErrorMessage
}
