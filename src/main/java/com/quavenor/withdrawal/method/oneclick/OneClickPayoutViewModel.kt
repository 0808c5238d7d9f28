package com.quavenor.withdrawal.method.oneclick

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import io.reactivex.Flowable
import events.LiveEvent
import java.math.BigDecimal
import viewmodel.BaseViewModel

/** The log tag of the one-click payout. */
const val ONE_CLICK_TAG = "OneClickPayout"

/**
 * The model of a one-click payout: whether its request runs ([progress]) and the messages of its
 * errors ([errorMessages], each shown once), as [errorMapper] words them.
 */
class OneClickPayoutViewModel : BaseViewModel() {

    val progress = MutableLiveData(false)

    val errorMessages = Messages()

    val errorMapper = ErrorMapper()

    /** The amount the user asks for, as the amount field holds it. */
    val amount: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)

    /** Whether the confirmation checkbox is ticked. */
    val isChecked: MutableState<Boolean> = mutableStateOf(false)

    /** The currency the payout is made in; none until the screen sets it. */
    var currencyProvider: CurrencyProvider = CurrencyProvider { null }

    /** Turns a payout the server refused into the error of the payout stream. */
    val payoutErrors = PayoutErrors()

    /** Opens the invoice of each payout made; the screen shows every invoice it posts. */
    val invoiceRouter = InvoiceRouter()

    /** Posts the invoices to open ([invoices]), each taken once by the screen. */
    class InvoiceRouter {
        val invoices = LiveEvent<WithdrawalInvoice>()

        fun openInvoice(invoice: WithdrawalInvoice) = invoices.postValue(invoice)
    }

    /** Gives the code of the payout's currency. */
    fun interface CurrencyProvider {
        fun currencyCode(): String?
    }

    /** A refused payout ends the stream with [PayoutRefused], carrying the server's error code. */
    class PayoutErrors {
        fun handle(errorCode: Int?): Flowable<WithdrawalInvoice> = Flowable.error(PayoutRefused(errorCode))
    }

    /** The server refused the payout with [errorCode] (null when it gave none). */
    class PayoutRefused(val errorCode: Int?) : Exception("Payout refused, error code $errorCode")

    /** Messages to show, each once. */
    class Messages {
        val liveData = LiveEvent<String>()

        fun emit(message: String) = liveData.postValue(message)
    }

    /** Words a failed request for the user: its own message, or the general error text when it has none. */
    class ErrorMapper {
        fun toMessage(error: Throwable): String =
            error.message?.takeIf { it.isNotBlank() } ?: CoreServices.getString(R.string.something_went_wrong)
    }
}
