package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Waits for the first value of [liveData] (a stream that completed): then stops observing it for
 * [owner] and runs [onComplete] with that value. [kind] tells which caller built it; every kind
 * behaves the same.
 */
class LiveDataCompletionObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val onComplete: (Any?) -> Unit,
    val kind: Int
) : Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
        onComplete(value)
    }
}
