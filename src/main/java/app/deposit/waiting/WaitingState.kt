package app.deposit.waiting

import com.quavenor.core.microservices.billing.response.deposit.InvoiceState

/** What the deposit waiting screen shows: the state of the invoice it waits on. */
data class WaitingState(val invoiceState: InvoiceState)
