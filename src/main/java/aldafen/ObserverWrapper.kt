package aldafen

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Takes the first value of [liveData] (a popup's result), stops observing it for [owner], and hands
 * the value to [callback]: a Kotlin function of one value or an Rx consumer.
 */
class ObserverWrapper<T>(
    private val liveData: LiveData<T>,
    private val owner: LifecycleOwner,
    private val callback: Any,
) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        liveData.removeObservers(owner)
        when (callback) {
            is io.reactivex.functions.Consumer<*> -> (callback as io.reactivex.functions.Consumer<Any?>).accept(value)
            else -> (callback as (Any?) -> Any?).invoke(value)
        }
    }
}
