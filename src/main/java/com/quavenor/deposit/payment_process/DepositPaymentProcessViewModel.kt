package com.quavenor.deposit.payment_process

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.DepositMultiCallback
import app.dispatch2.BoundDispatchingFunction
import app.functions2.MultiCaseFunction
import app.payment.InvoiceStateEvent
import app.redirect.RedirectArgs
import com.quavenor.core.microservices.billing.response.deposit.InvoiceState
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.deposit.DepositSelectionViewModel
import viewmodel.BaseViewModel

/**
 * The model of the screen shown while a deposit is paid: the payment page to open
 * ([redirectEvent]) and how, and where the deposit flow goes next ([navigator]). The flow's shared
 * selection ([selectionViewModel]) takes the invoice once one is made.
 */
class DepositPaymentProcessViewModel(val selectionViewModel: DepositSelectionViewModel) : BaseViewModel() {

    /** Whether the payment page opens outside the in-app web view (or there is none to open). */
    val redirectHandledExternally = MutableLiveData<Boolean>()

    /** True once the in-app web view has the session's cookies. */
    val cookiesReady = MutableLiveData<Boolean>()

    /** The payment page to open. */
    val redirectEvent = MutableLiveData<RedirectArgs>()

    /** Where the deposit flow goes next. */
    val navigator = Navigator()

    /** Where the deposit flow goes when the invoice's state can't be had. */
    val delegate = PaymentProcessDelegate()

    /**
     * Follows invoice [invoiceId] of [amount] ([MultiCaseFunction] kind 18: its state, then each
     * change), each state (its page in the in-app web view) handled by [DepositMultiCallback] kind 4;
     * an error fails the payment ([BoundDispatchingFunction] kind 13).
     */
    fun followInvoice(invoiceId: Long, amount: Double?) {
        @Suppress("UNCHECKED_CAST")
        val states = MultiCaseFunction(18).invoke(invoiceId) as RxLiveStreamSupplier<InvoiceState>
        addDisposable(states.observe().map { InvoiceStateEvent(it, false, amount) }.subscribe(
            { DepositMultiCallback(this, 4).invoke(it) }, { BoundDispatchingFunction(delegate, 13).invoke(it) }))
    }

    /** Sends the deposit flow's next steps to the screen, which runs each on its router. */
    class Navigator {
        private val data = MutableLiveData<Function1<*, *>>()

        /** The steps as they are sent. */
        val commands: LiveData<Function1<*, *>>
            get() = data

        /** Sends [command]; it may be sent from any thread. */
        fun navigateTo(command: Function1<*, *>) {
            data.postValue(command)
        }
    }
}
