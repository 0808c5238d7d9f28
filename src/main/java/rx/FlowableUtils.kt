package rx

import io.reactivex.Flowable
import io.reactivex.Scheduler

/** Puts streams on the app's worker threads. */
object FlowableUtils {

    /** The threads a stream works on ([subscribeOn]) and delivers on ([observeOn]). */
    class Workers(val subscribeOn: Scheduler, val observeOn: Scheduler)

    /** [stream], subscribed on and delivered on [workers]' threads. */
    fun <T : Any> observeWith(workers: Workers, stream: Flowable<T>): Flowable<T> =
        stream.subscribeOn(workers.subscribeOn).observeOn(workers.observeOn)
}
