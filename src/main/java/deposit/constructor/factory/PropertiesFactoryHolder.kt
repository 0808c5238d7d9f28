package deposit.constructor.factory

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import deposit.constructor.property.PayProperty

/** Builds the form fields that a payment method asks for. */
interface PropertiesFactoryHolder {
    fun createProperties(method: PaymentMethod): List<PayProperty>
}
