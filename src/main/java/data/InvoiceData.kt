package data

import com.quavenor.core.microservices.billing.response.invoice.Invoice

/** The state of a deposit's invoice, as the deposit screens show it. */
interface InvoiceData {

    /** The [invoice] as the billing service sent it, with the [amount] paid and whether it came [fromBonus]. */
    data class Loaded(val invoice: Invoice, val amount: Double?, val fromBonus: Boolean) : InvoiceData
}
