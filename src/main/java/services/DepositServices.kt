package services

import com.quavenor.core.microservices.configuration.response.Currency

/**
 * The billing state of the deposit: the currency it is paid in and the payment method chosen for
 * it, if any. The deposit selection keeps it in a stream.
 */
interface DepositServices : billing.DepositServices {
    override val currency: Currency
    val paymentMethod: billing.DepositServices?
}
