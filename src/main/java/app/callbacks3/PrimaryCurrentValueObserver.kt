package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Observes the value the loss limit (in percent) applies to now and puts it, beside the latest
 * [inputData], into [combined] as an (input, current value) pair; the counterpart of [PrimaryInputObserver].
 */
class PrimaryCurrentValueObserver(
    @JvmField val inputData: LiveData<Any?>,
    @JvmField val combined: MediatorLiveData<Any?>,
) : (Any?) -> Unit {

    override fun invoke(currentValue: Any?) {
        combined.value = Pair(inputData.value, currentValue)
    }
}
