package com.quavenor.deposit.payment_process

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.redirect.RedirectArgs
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
