package popups

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Waits for the first value of [liveData] (a popup completed): stops observing it for [owner] and
 * runs [onComplete], when given, with that value.
 */
class PopupObserver<T> @JvmOverloads constructor(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val onComplete: ((Any?) -> Any?)? = null
) : Observer<T> {

    /** The same, with the [kind] that only named [onComplete]'s concrete class. */
    constructor(liveData: LiveData<T>, owner: LifecycleOwner, onComplete: (Any?) -> Any?, kind: Int) :
        this(liveData, owner, onComplete)

    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
        onComplete?.invoke(value)
    }
}
