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
class OneClickPayoutViewModel : OneClickMethodViewModel(), withdrawals.BooleanViewModel {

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

    /** The same as [amount]. */
    override val currentAmount: MutableState<BigDecimal>
        get() = amount

    /** The payout's currency, as [currencyProvider] gives it. */
    override val currencyState = withdrawals.BooleanViewModel.CurrencyState { currencyProvider.currencyCode() }

    /** A refused payout ends as [payoutErrors] makes it, with the code in the server's details ("code"), if any. */
    override val withdrawalRepository = withdrawals.BooleanViewModel.WithdrawalRepository { errorData ->
        val code = errorData?.get("code")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
        payoutErrors.handle(code)
    }

    /** Where the payout is asked for. */
    val repository = PayoutRepository()

    /** The id of the payout method the money goes to; set by the screen with the method it shows. */
    var paymentMethod: Long = 0L

    /** Asks the server for one-click payouts. */
    class PayoutRepository {
        /** Asks for a payout of [amount] (in the payout's currency) to the method [methodId]. */
        fun withdraw(amount: Double, methodId: Long): io.reactivex.Single<com.quavenor.withdrawal.data.CreatePayoutResponse> =
            CoreServices.requests()
                .create<com.quavenor.withdrawal.data.CreatePayoutResponse>("create-payout-one-click")
                .param(amount, "amount")
                .param(methodId, "method_id")
                .version("1.0")
                .apply { isCacheable = false } // each payout asked for goes to the server
                .build()
    }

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
