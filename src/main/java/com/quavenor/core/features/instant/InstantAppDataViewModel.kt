package com.quavenor.core.features.instant

import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/** The view model that holds the data handed over by the instant app. */
class InstantAppDataViewModel : BaseViewModel() {

    /** The instant app's data as loaded; [appData] is null when it handed over none. */
    data class Data(val appData: String?)

    /** How loading the instant app's data went: [loaded] when it succeeded. */
    data class State(val loaded: Boolean)

    /** Each outcome of loading the instant app's data, in turn. */
    val states: PublishProcessor<State> = PublishProcessor.create()

    companion object {
        /** The outcome of loading the data: [State] with [loaded]. */
        @JvmStatic
        fun LoadState(loaded: Boolean): State = State(loaded)
    }
}
