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

    /** Runs when the choice is done; the screen that opens the chooser sets it. */
    @JvmField
    var completionCallback: () -> Unit = {}

    companion object {
        const val TAG = "FxExpirationChooserViewModel"
    }
}
