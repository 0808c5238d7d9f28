// Stand-in for androidx.lifecycle:lifecycle-livedata's Transformations (not served here).
package androidx.lifecycle

/** LiveData made from other LiveData: each result follows its source while it is observed. */
object Transformations {
    /** Follows the LiveData that [transform] gives for each value of [source] (callers pass plain functions). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> Any?): LiveData<Y> {
        val result = MediatorLiveData<Y>()
        var current: LiveData<Y>? = null
        result.addSource(source) { value ->
            val next = transform(value) as LiveData<Y>?
            if (current === next) return@addSource
            current?.let { result.removeSource(it) }
            current = next
            next?.let { result.addSource(it) { y -> result.value = y } }
        }
        return result
    }

    @JvmStatic
    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> {
        val result = MediatorLiveData<X>()
        var first = true
        result.addSource(source) { value ->
            val previous = result.value
            if (first || previous == null && value != null || previous != null && previous != value) {
                first = false
                result.value = value
            }
        }
        return result
    }
}

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> = Transformations.distinctUntilChanged(this)
