// Stand-in for androidx.lifecycle:lifecycle-viewmodel's ViewModelStore and ViewModelStoreOwner (not served here).
package androidx.lifecycle

/** Keeps one [ViewModel] per key until [clear], which clears each one. */
open class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]

    fun keys(): Set<String> = HashSet(map.keys)

    fun clear() {
        val models = map.values.toList()
        map.clear()
        models.forEach { it.clear() }
    }
}

/** Holds a [ViewModelStore]. */
interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
