package app.account

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.invoice.Invoice
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.deposit.invoice.InvoiceArguments
import data.InvoiceData
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap

/**
 * The app's [LiveStreamSource] (the component's invoice repository): the countries and their
 * states from [countries], and the deposit invoices from the billing service.
 */
class InvoiceStreamSource(private val countries: CountryRepository) : LiveStreamSource {

    override fun getLiveStream(): FlowableMap<*, List<Country>> =
        FlowableMap(countries.getCountries(false).toFlowable(), Functions.identity())

    override fun getLiveStreamById(countryId: Long): FlowableMap<*, List<State>?> =
        FlowableMap(countries.getStates(countryId).toFlowable(), Functions.identity())

    override fun getInvoiceData(arguments: InvoiceArguments, isDepositBlockDesign: Boolean): Flowable<InvoiceData> =
        getInvoice(arguments.id).map { invoice -> InvoiceData.Loaded(invoice, arguments.amount, arguments.fromBonus) }

    /** The invoice [id] as the billing service answers for it. */
    override fun getInvoice(id: Long): Flowable<Invoice> =
        CoreServices.requests().request(Invoice::class.java, "get-invoice").param(id, "id").version("1.0").build()
            .toFlowable()
}
