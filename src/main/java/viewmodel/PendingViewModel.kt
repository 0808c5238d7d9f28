package viewmodel

import androidx.lifecycle.ViewModel
import ellevel.ElleVelState
import io.reactivex.disposables.Disposable

/** The model of the pending-order panel: what it shows and does is read from [state]. */
class PendingViewModel(val state: ElleVelState) : ViewModel() {

    /** The state's subscriptions end with the model. */
    override fun onCleared() {
        (state as? Disposable)?.dispose()
    }
}
