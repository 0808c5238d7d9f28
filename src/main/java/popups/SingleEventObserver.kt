package popups

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Takes the first value of [liveData] (a popup completed): stops observing it for [owner] and
 * passes the value to [callback].
 */
class SingleEventObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val callback: (Any?) -> Any?
) : Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
        callback(value)
    }
}
