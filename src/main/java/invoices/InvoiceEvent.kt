package invoices

import com.quavenor.core.microservices.billing.response.deposit.InvoiceState

/** A change of the state of a deposit's invoice, as the deposit callbacks receive it. */
interface InvoiceEvent {
    /** The invoice's state after the change: its status and, when the payment failed, its error. */
    val invoice: InvoiceState
}
