package app.payment

import com.quavenor.core.microservices.billing.response.invoice.Invoice

/** Where a successful deposit payment stands: the payment made ([invoice]) and the bonus it brought. */
interface PaymentStatusResponse {
    /** The payment made. */
    val invoice: Invoice

    /** The bonus the payment brought, in the balance's currency; null when it brought none. */
    val bonus: Double?
}
