// Stand-in for androidx.lifecycle:lifecycle-viewmodel-savedstate's SavedStateHandle and
// AbstractSavedStateViewModelFactory (not served here).
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner

/** Key-value state of one view model; [getLiveData] gives a live view of one key. */
class SavedStateHandle(initialState: Map<String, Any?>) {
    constructor() : this(emptyMap())

    private val values = LinkedHashMap<String, Any?>(initialState)
    private val liveDatas = HashMap<String, MutableLiveData<*>>()

    operator fun contains(key: String): Boolean = values.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = values[key] as T?

    @Suppress("UNCHECKED_CAST")
    operator fun <T> set(key: String, value: T?) {
        // No type check, unlike the library, which throws IllegalArgumentException for a value
        // that a Bundle cannot hold.
        values[key] = value
        (liveDatas[key] as MutableLiveData<T?>?)?.value = value
    }

    fun <T> getLiveData(key: String): MutableLiveData<T> = liveData(key, false, null)

    fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> = liveData(key, true, initialValue)

    @Suppress("UNCHECKED_CAST")
    private fun <T> liveData(key: String, hasInitial: Boolean, initialValue: T?): MutableLiveData<T> {
        liveDatas[key]?.let { return it as MutableLiveData<T> }
        if (!values.containsKey(key) && hasInitial) values[key] = initialValue
        val data = if (values.containsKey(key)) Tracking(key, values[key] as T) else Tracking<T>(key)
        liveDatas[key] = data
        return data
    }

    fun keys(): Set<String> = HashSet(values.keys)

    fun <T> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST") val old = values.remove(key) as T?
        liveDatas.remove(key)
        return old
    }

    /** Writes each value it is given back into the handle. */
    private inner class Tracking<T> : MutableLiveData<T> {
        private val key: String
        constructor(key: String, value: T) : super(value) { this.key = key }
        constructor(key: String) : super() { this.key = key }

        override fun setValue(value: T) {
            values[key] = value
            super.setValue(value)
        }
    }
}

/**
 * A factory whose models get a [SavedStateHandle], seeded from [defaultArgs]: the subclass makes
 * them in [create] with the key, class and handle.
 */
abstract class AbstractSavedStateViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: SavedStateRegistryOwner,
    private val defaultArgs: Bundle?,
) : ViewModelProvider.Factory {

    final override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val key = modelClass.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The owner goes unused, so the handle holds only defaultArgs, while the library also
        // restores the state saved in the owner's SavedStateRegistry.
        val initial = defaultArgs?.let { args -> args.keySet().associateWith { @Suppress("DEPRECATION") args.get(it) } } ?: emptyMap()
        return create(key, modelClass, SavedStateHandle(initial))
    }

    protected abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T
}
