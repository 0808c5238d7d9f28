package com.quavenor.deposit.dark.constructor

import app.ui.callbacks2.DepositMethodFragment
import billing.BillingInfo
import com.quavenor.TooltipHelper
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.deposit.DepositParams
import deposit.constructor.property.PayPropertyEdit
import deposit.constructor.property.PropertyHolder
import deposit.constructor.property.PropertyViewHolder

/**
 * The deposit form built from the extra fields of [paymentMethod] (its
 * [PaymentMethod.getExtraParams]): one property holder per field. The perform screen hosts it in
 * its fields container for a chosen [PaymentMethod], and its pay button reads the method from it.
 */
class ConstructorDarkFragment : DepositMethodFragment(0) {

    /** The method the form is for; null until the deposit navigator sets it. */
    @JvmField
    var paymentMethod: PaymentMethod? = null

    val tooltipHelper = TooltipHelper(0)

    /** The property whose hint is shown in a tooltip now. */
    var infoHolder: PropertyViewHolder<*>? = null

    /**
     * Checks the value of [holder]: a required field must not be blank, and a text field must fit
     * its length limits and its pattern. With [showError] a wrong value shows the field's
     * validation message on its input. Returns whether the value is valid.
     */
    fun handleProperty(holder: PropertyHolder<*>, showError: Boolean): Boolean {
        val property = holder.property
        val value = holder.getValue()
        var valid = !(property.isRequired() && value.isBlank())
        if (valid && value.isNotEmpty() && property is PayPropertyEdit) {
            valid = (property.minLength == null || value.length >= property.minLength) &&
                (property.maxLength == null || value.length <= property.maxLength) &&
                (property.regexp.isNullOrEmpty() || Regex(property.regexp).matches(value))
        }
        if (showError && holder is PropertyViewHolder<*>) {
            holder.getEditText().error = if (valid) null else property.getValidationErrorMessage()
        }
        return valid
    }

    private var processing = false

    override val selectedPayMethod: PayMethod?
        get() = paymentMethod

    /** The form draws no field holders yet, so it adds no values to the payment. */
    override val extraParams: Map<String, Any>
        get() = emptyMap()

    /** The form asks for no billing address. */
    override val pendingOperation: BillingInfo?
        get() = null

    /** No field of the form blocks the payment. */
    override val disabledMethodIds: Set<String>
        get() = emptySet()

    override val isAutoSubmit: Boolean
        get() = false

    override val isProcessing: Boolean
        get() = processing

    override fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    /** Nothing else takes the deposit: the pay screen starts the payment itself. */
    override fun isDepositAllowed(params: DepositParams): Boolean = false
}
