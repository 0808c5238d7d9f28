package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The state a screen keeps across its router's actions: whether an order waits for the server
 * ([pending]) and whether the raw input or the order's data is shown ([showsData]).
 */
class DelegateState : DelegateStateActions {
    private val pendingData = MutableLiveData(false)
    private val showsDataData = MutableLiveData(false)

    val pending: LiveData<Boolean> get() = pendingData
    val showsData: LiveData<Boolean> get() = showsDataData

    override fun setPending(pending: Boolean) {
        pendingData.postValue(pending)
    }

    override fun reset() {
        pendingData.postValue(false)
        showsDataData.postValue(false)
    }

    override fun raw() {
        showsDataData.postValue(false)
    }

    override fun data() {
        showsDataData.postValue(true)
    }
}
