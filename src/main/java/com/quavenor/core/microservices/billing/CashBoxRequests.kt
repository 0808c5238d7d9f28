package com.quavenor.core.microservices.billing

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.billing.response.deposit.InvoiceState
import com.quavenor.core.microservices.billing.response.invoice.Invoice
import com.quavenor.core.microservices.billing.response.PaymentStatusType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleDoOnSuccess

/** The deposit cashbox's requests to the billing service, over the app's request layer. */
object CashBoxRequests {

    /** The cashbox as counted for the user: currencies and payment methods. */
    fun requestCashBox(): Single<CashboxCounting> =
        CoreServices.requests()
            .request(CashboxCounting::class.java, "get-cashbox")
            .version("1.0")
            .build()

    /**
     * The cashbox request of [requests] as the payment screens poll it for what the user may pay
     * with: [requestCashBox], each answer passed on as it is.
     */
    @JvmStatic
    fun permissionsRequest(requests: CashBoxRequests): SingleDoOnSuccess<CashboxCounting> =
        SingleDoOnSuccess(requests.requestCashBox(), Functions.emptyConsumer())

    /** The user's payments whose status is [status], e.g. those that succeeded. */
    fun getPayments(status: PaymentStatusType): Single<List<Invoice>> =
        CoreServices.requests()
            .request(Array<Invoice>::class.java, "get-payments")
            .param(status.serverValue, "status")
            .version("1.0")
            .build()
            .map { it.toList() }

    /** The current state of invoice [invoiceId]. */
    fun invoiceState(invoiceId: Long): Single<InvoiceState> =
        CoreServices.requests()
            .request(InvoiceState::class.java, "get-invoice-state")
            .param(invoiceId, "invoice_id")
            .version("1.0")
            .build()

    /** Each later change of the state of invoice [invoiceId]. */
    fun invoiceStateUpdates(invoiceId: Long): Flowable<InvoiceState> =
        CoreServices.events()
            .event(InvoiceState::class.java, "invoice-state-changed")
            .version("1.0")
            .build()
            .filter { it.invoiceId == invoiceId }
}
