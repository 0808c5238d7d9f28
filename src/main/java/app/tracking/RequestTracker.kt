package app.tracking

import android.util.Log
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Single

/** Tells in the log how the requests of an instrument type's lists end. */
object RequestTracker {
    private const val TAG = "RequestTracker"

    /** [request], its outcome told for [instrumentType]. */
    @JvmStatic
    fun <T> track(request: Single<T>, instrumentType: InstrumentType): Single<T> {
        val trace = Trace(instrumentType, "request")
        return request.doOnSuccess { trace.onSuccess() }.doOnError { trace.onError(it) }
    }

    /** The outcome of the request [name] of [instrumentType]. */
    class Trace(private val instrumentType: InstrumentType, private val name: String) {
        fun onSuccess() {
            Log.d(TAG, "$name ($instrumentType): answered")
        }

        fun onError(error: Throwable) {
            Log.w(TAG, "$name ($instrumentType): failed", error)
        }
    }
}
