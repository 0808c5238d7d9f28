package com.quavenor.dialogs.rateus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The state of the "rate the app" dialog: whether the user has declined, and the [commands] that
 * the dialog runs on itself (such as going back).
 */
class RateUsViewModel : ViewModel() {

    /** What the dialog runs on itself, in order. */
    val commands = MutableLiveData<(IQFragment) -> Any?>()

    /** Whether the user has declined to rate the app. */
    var isCancelled: Boolean = false
        private set

    /** The user has declined to rate the app. */
    fun onCancel() {
        isCancelled = true
    }
}
