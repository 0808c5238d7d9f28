package app.popup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Takes the first value of [liveData] (a popup completed) and then stops observing it for [owner]. */
class PopupLiveDataObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner
) : Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
    }
}
