package deposit.constructor.property

import com.quavenor.core.microservices.billing.response.extraparams.PropertyType
import com.quavenor.deposit.constructor.selector.SelectorItem

/** A deposit form field chosen from a list ([values]); [sort] is its place in the form. */
data class PayPropertySelect(
    override val name: String,
    override val type: PropertyType,
    val title: String?,
    override val hint: String?,
    private val error: String?,
    private val isRequired: Boolean,
    val sort: Int,
    val values: List<SelectorItem>,
) : PayProperty {
    override fun isRequired() = isRequired
    override fun getValidationErrorMessage() = error
}
