package com.quavenor.deposit.constructor

import androidx.lifecycle.SavedStateHandle
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.deposit.DepositSelectionViewModel
import deposit.constructor.factory.PropertiesFactoryHolder
import deposit.constructor.property.PayProperty
import viewmodel.BaseViewModel

/**
 * The deposit form built from the chosen payment method's fields. [handle] keeps the typed values
 * over recreation; [checkShowDisclaimer] tells whether the deposit disclaimer is checked before
 * paying; the method and amount come from [selectionViewModel].
 */
class ConstructorViewModel(
    @JvmField val handle: SavedStateHandle,
    @JvmField val checkShowDisclaimer: Boolean,
    @JvmField val selectionViewModel: DepositSelectionViewModel,
    propertiesFactory: PropertiesFactoryHolder,
) : BaseViewModel() {

    /** Builds the form fields of a payment method. */
    @JvmField
    val constructorPropertyHelper = PropertyHelper(propertiesFactory)

    /** The form fields a payment method asks for, made by its field factory. */
    class PropertyHelper(private val factory: PropertiesFactoryHolder) {
        fun buildProperties(method: PaymentMethod): List<PayProperty> = factory.createProperties(method)
    }
}
