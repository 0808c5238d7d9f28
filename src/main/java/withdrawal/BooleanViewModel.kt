package withdrawal

import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice

/** The withdrawal view model that a made invoice is passed to: it hands it to [invoiceHandler]. */
interface BooleanViewModel {

    /** Takes the withdrawal invoice once the server has made it. */
    val invoiceHandler: InvoiceHandler

    /** What is done with a withdrawal invoice (shown, opened, paid out). */
    fun interface InvoiceHandler {
        fun handle(invoice: WithdrawalInvoice)
    }
}
