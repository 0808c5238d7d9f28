package app.async

import com.google.common.util.concurrent.FutureCallback

/** Callbacks of the app's futures. */
class Callbacks {
    /** A future callback that acts only on a failure, with [onError]; a result is ignored. */
    open class FailureCallback(private val onError: (Throwable) -> Unit) : FutureCallback<Any?> {
        override fun onSuccess(result: Any?) = Unit

        override fun onFailure(t: Throwable) = onError(t)
    }
}
