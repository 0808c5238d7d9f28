package com.quavenor.instrument.expirations.fx

import androidx.lifecycle.MutableLiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import viewmodel.BaseViewModel

/**
 * The model of the fx expiration chooser: whether it is loading, whether the user is scrolling
 * its list, and what runs once a choice is done.
 */
class FxExpirationChooserViewModel : BaseViewModel() {

    /** Whether the expirations are being loaded. */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /** Whether the user is scrolling the list; set back a while after the finger is lifted. */
    @JvmField
    val userScrolling = MutableLiveData<Boolean>()

    /** The pending reset of [userScrolling], cancelled when the finger is lifted again. */
    @JvmField
    var scrollResetObserver: ConsumerSingleObserver<*>? = null

    /** The strikes picked, in order; the latest first to a new observer. */
    val strikeSelection = StrikeSelection()

    /** Keeps the strike chosen. */
    val strikeRepository = StrikeRepository()

    /** Takes each strike picked and tells the observers of [observe]. */
    class StrikeSelection : io.reactivex.functions.Consumer<com.quavenor.core.microservices.trading.response.instrument.Strike> {
        private val picked = io.reactivex.processors.BehaviorProcessor.create<com.quavenor.core.microservices.trading.response.instrument.Strike>()

        override fun accept(strike: com.quavenor.core.microservices.trading.response.instrument.Strike) = picked.onNext(strike)

        fun observe(): io.reactivex.Flowable<com.quavenor.core.microservices.trading.response.instrument.Strike> = picked
    }

    /** Runs when the choice is done; the screen that opens the chooser sets it. */
    @JvmField
    var completionCallback: () -> Unit = {}

    companion object {
        const val TAG = "FxExpirationChooserViewModel"
    }
}
