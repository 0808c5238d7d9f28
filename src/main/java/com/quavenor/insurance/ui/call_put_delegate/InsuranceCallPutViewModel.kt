package com.quavenor.insurance.ui.call_put_delegate

import androidx.lifecycle.ViewModel
import balance.BalanceMediator
import io.reactivex.Flowable

/**
 * The model of the insurance's call/put panel: the selected balance ([balanceMediator]) and the
 * quotes the offered insurance is priced from ([quotes]), which the panel's state is built from.
 */
class InsuranceCallPutViewModel(
    val balanceMediator: BalanceMediator,
    val quotes: Quotes,
) : ViewModel() {

    /** The quotes the panel prices the insurance from, now and on each change. */
    fun interface Quotes {
        fun observe(): Flowable<Any>
    }

    companion object {
        const val TAG = "InsuranceCallPutViewModel"
    }
}
