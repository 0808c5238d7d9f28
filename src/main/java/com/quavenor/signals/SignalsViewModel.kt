package com.quavenor.signals

import com.quavenor.core.microservices.pricemovements.response.Signal
import androidx.lifecycle.MutableLiveData
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/** The view model of the signals screen: the price movement signals of the user's assets. */
class SignalsViewModel : BaseViewModel() {

    /** The filters the user picks, in turn. */
    val filters: PublishProcessor<SignalFilter> = PublishProcessor.create()

    /** The same processor as [filters]. */
    val filterProcessor: PublishProcessor<SignalFilter> get() = filters

    /** What the screen shows now. */
    val viewState = MutableLiveData<SignalsViewState>()

    companion object {
        const val TAG = "SignalsViewModel"

        /** What the user does on the signals screen. */
        sealed class Action {
            /** A signal was tapped, to open its asset. */
            class SignalSelected(val signal: Signal) : Action()
        }
    }
}
