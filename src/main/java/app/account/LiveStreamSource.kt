package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.microservices.billing.response.invoice.Invoice
import com.quavenor.deposit.invoice.InvoiceArguments
import data.InvoiceData
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableMap

interface LiveStreamSource {

    fun getLiveStream(): FlowableMap<*, List<Country>>

    /**
     * The emitted state list for a country may be null.
     */
    fun getLiveStreamById(countryId: Long): FlowableMap<*, List<State>?>

    /** The state of the invoice that [arguments] name, again on each change. */
    fun getInvoiceData(arguments: InvoiceArguments, isDepositBlockDesign: Boolean): Flowable<InvoiceData>

    /** The deposit invoice of [id], again on each change. */
    fun getInvoice(id: Long): Flowable<Invoice>
}
