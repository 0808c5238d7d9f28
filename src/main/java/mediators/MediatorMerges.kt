package mediators

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/*
 * Observers that merge two LiveData into [result]: the one that changed gives its value, the
 * other one's value stands in while the changed one holds none. [kind] 1 merges error states.
 */

/** The left source changed. */
class MergeOnLeftChange(
    private val result: MediatorLiveData<Any?>,
    private val left: LiveData<*>,
    private val right: LiveData<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: right.value
    }
}

/** The right source changed. */
class MergeOnRightChange(
    private val result: MediatorLiveData<Any?>,
    private val left: LiveData<*>,
    private val right: LiveData<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: left.value
    }
}

/** The earlier merge (the previous sources together) changed. */
class MergeOnPreviousChange(
    private val result: MediatorLiveData<Any?>,
    private val previous: LiveData<*>,
    private val next: LiveData<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: next.value
    }
}

/** The added source changed. */
class MergeOnValueChange(
    private val result: MediatorLiveData<Any?>,
    private val previous: LiveData<*>,
    private val source: LiveData<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = value ?: previous.value
    }
}
