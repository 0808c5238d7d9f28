package app.payment

import com.quavenor.core.microservices.billing.response.deposit.InvoiceState

/**
 * A new state of the invoice being paid ([invoiceState]), with how its payment page is shown
 * ([largeView]: the large view instead of the in-app one) and the [amount] paid, if known.
 */
data class InvoiceStateEvent(
    val invoiceState: InvoiceState,
    val largeView: Boolean,
    val amount: Double?,
)
