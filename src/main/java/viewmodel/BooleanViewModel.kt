package viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.configuration.response.Currency
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The model of a form that is sent to the server as one request: each of its [fields] puts its
 * value into the request's parameters, and [requestRepository] sends the request named
 * [requestType] with them. The invoice the server makes of it goes to [invoiceHandler].
 */
open class BooleanViewModel(
    val fields: List<FormField>,
    val requestType: String,
    override val invoiceHandler: withdrawal.BooleanViewModel.InvoiceHandler,
    val requestRepository: FormRequestRepository = FormRequestRepository.API,
    /** Works out what the form's amount comes to with the option picked; by default the amount itself. */
    val calculator: AmountCalculator = AmountCalculator { amount, _, _, _ -> amount },
    /** The balance the amount is taken from; zero by default. */
    val balanceProvider: BalanceProvider = BalanceProvider { BigDecimal.ZERO },
    /** The currency of the amount; null while the form has none. */
    val currency: Currency? = null,
) : BaseViewModel(), withdrawal.BooleanViewModel {

    /** The amount entered in the form; null while none is. */
    val amount: MutableState<BigDecimal?> = mutableStateOf(null)

    /** The option the user picked (such as a method); null while none is. */
    val selectedOption: MutableState<Option?> = mutableStateOf(null)

    /** An option of the form, named on the server by its [code]. */
    class Option(val code: String, val title: String = code)

    /** The balance available now. */
    fun interface BalanceProvider {
        fun current(): BigDecimal
    }

    /** What [amount] comes to with the option [optionCode], out of [balance] in [currency]. */
    fun interface AmountCalculator {
        fun calculate(amount: BigDecimal, optionCode: String, balance: BigDecimal, currency: Currency?): BigDecimal
    }

    /** A field of the form: puts its value into a request's parameters, under its name. */
    fun interface FormField {
        fun fillParams(params: MutableMap<String, Any>)
    }

    /** Sends a form's request. */
    fun interface FormRequestRepository {
        /** The server's answer to the request named [requestType] with [params]. */
        fun send(requestType: String, params: Map<String, Any>): Single<Any?>

        companion object {
            /** Sends the request to the server ([ApiRequests]). */
            @JvmField
            val API = FormRequestRepository { requestType, params ->
                ApiRequests.request(Any::class.java, requestType).params(params).build().map { it as Any? }
            }
        }
    }
}
