package app.cashback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Takes one value of [liveData], stops observing it for [owner] and hands the value to [onValue]
 * (the popups' one-shot observer with a callback).
 */
class OneShotObserver<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val onValue: (Any?) -> Any?,
) : Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
        onValue(value)
    }
}
