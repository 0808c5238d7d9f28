package extensions

import androidx.lifecycle.Observer

/** LiveData helpers for callers that build observers from plain functions. */
object LiveDataExtensions {

    /** An [Observer] that hands each value to [block]. */
    class LambdaObserver<T>(private val block: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            block(value)
        }
    }
}
