package hints

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Waits for the hint popup shown through [liveData] to be done with, then stops observing it for [owner]. */
class HintPopupObserver(
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        liveData.removeObservers(owner)
    }
}
