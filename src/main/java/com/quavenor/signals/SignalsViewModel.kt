package com.quavenor.signals

import com.quavenor.core.microservices.pricemovements.response.Signal
import viewmodel.BaseViewModel

/** The view model of the signals screen: the price movement signals of the user's assets. */
class SignalsViewModel : BaseViewModel() {

    companion object {
        const val TAG = "SignalsViewModel"

        /** What the user does on the signals screen. */
        sealed class Action {
            /** A signal was tapped, to open its asset. */
            class SignalSelected(val signal: Signal) : Action()
        }
    }
}
