package popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Takes the one result of a shown popup: stops observing [liveData] for [owner], then hands the
 * result to [callback].
 */
class PopupResultObserver<T>(
    val liveData: LiveData<T>,
    val owner: LifecycleOwner,
    val callback: (Any?) -> Any?,
) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
        callback(value)
    }
}
