package com.quavenor.portfolio.hor.toasts

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.util.Optional
import viewmodel.BaseViewModel

/** The toasts shown over the portfolio: [toastState] holds the one shown, empty when none is. */
class HorToastsViewModel : BaseViewModel() {

    /** The toast shown now; any thread may [ToastState.post] a new one. */
    val toastState = ToastState()

    /** Keeps the last toast posted, for the view to observe in [data]. */
    class ToastState {
        val data = MutableLiveData<Optional<Any>>(Optional.empty())

        fun post(toast: Optional<Any>) = data.postValue(toast)
    }

    companion object
}
