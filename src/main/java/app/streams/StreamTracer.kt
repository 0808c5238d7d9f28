package app.streams

import android.util.Log
import io.reactivex.Flowable

/** Logs the life of a stream (subscribed, failed, ended, cancelled) under a tag. */
object StreamTracer {
    /** [stream], with its subscription, failure, end and cancellation logged under [tag] as [name]. */
    @JvmStatic
    fun <T> trace(tag: String, name: String, stream: Flowable<T>): Flowable<T> =
        stream
            .doOnSubscribe { Log.d(tag, "$name: subscribed") }
            .doOnError { Log.w(tag, "$name: failed", it) }
            .doOnComplete { Log.d(tag, "$name: completed") }
            .doOnCancel { Log.d(tag, "$name: cancelled") }
}
