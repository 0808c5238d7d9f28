/*
 * Describes a payment form property: name, type, whether required, error message, hint.
 */
package deposit.constructor.property

import com.quavenor.core.microservices.billing.response.extraparams.PropertyType

interface PayProperty {
    val name: String
    val type: PropertyType

    fun isRequired(): Boolean

    fun getValidationErrorMessage(): String?

    val hint: String?
}
