package popups

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Takes one value of [liveData] and then stops observing it for [owner]. */
class OneShotObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner
) : Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
    }
}
