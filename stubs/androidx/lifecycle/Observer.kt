// Stand-in for androidx.lifecycle:lifecycle-livedata-core's Observer (not served here).
package androidx.lifecycle

/** Called with each value a [LiveData] delivers. */
fun interface Observer<T> {
    fun onChanged(value: T)
}
