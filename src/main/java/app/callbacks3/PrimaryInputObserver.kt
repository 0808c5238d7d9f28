package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Observes what the user typed into the loss limit (in percent, or in the account's currency as
 * [SecondaryInputObserver]) and puts it, beside the latest
 * [currentValue], into [combined] as an (input, current value) pair. Only [kind] 0 exists.
 */
class PrimaryInputObserver(
    @JvmField val kind: Int,
    @JvmField val combined: MediatorLiveData<Any?>,
    @JvmField val currentValue: LiveData<Any?>,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        combined.value = Pair(input, currentValue.value)
    }
}
