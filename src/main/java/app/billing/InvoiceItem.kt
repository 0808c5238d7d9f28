package app.billing

import com.quavenor.core.microservices.billing.response.deposit.InvoiceState

/** An item of the deposit's invoices: the [invoice] as its state last came from the billing service. */
interface InvoiceItem {
    val invoice: InvoiceState
}
