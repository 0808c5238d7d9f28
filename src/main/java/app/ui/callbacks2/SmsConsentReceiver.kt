package app.ui.callbacks2

import com.quavenor.core.microservices.billing.response.invoice.Invoice
import data.InvoiceData

/**
 * Maps a deposit's [Invoice] to the [InvoiceData] the deposit screens show: the invoice with the
 * [amount] paid and whether it came [fromBonus], as the invoice's arguments give them.
 */
class SmsConsentReceiver(
    @JvmField val amount: Double?,
    @JvmField val fromBonus: Boolean
) : app.mappers.ValueMapper {
    override fun invoke(p: Any?): Any? = InvoiceData.Loaded(p as Invoice, amount, fromBonus)
}
