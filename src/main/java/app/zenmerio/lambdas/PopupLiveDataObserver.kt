package app.zenmerio.lambdas

import androidx.lifecycle.Observer

/**
 * Observes a live value and keeps the latest one it was given, so it can be read again later with
 * [currentValue]; null until the first value arrives.
 */
class PopupLiveDataObserver : Observer<Any?> {

    private var value: Any? = null

    override fun onChanged(value: Any?) {
        this.value = value
    }

    /** The latest value observed, or null before any. */
    fun currentValue(): Any? = value
}
