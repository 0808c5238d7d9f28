package app.streams

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stream shared by all its subscribers: they count themselves in [subscribers], and the first
 * one starts it with [schedule]; each run it makes is emitted on [runs].
 */
object SharedStream {
    @JvmField
    val TAG: String = "SharedStream"

    /** How many subscribers the stream has now. */
    @JvmField
    val subscribers = AtomicInteger()

    private val runProcessor = PublishProcessor.create<Long>()

    /** The times (ms) at which the stream ran. */
    @JvmStatic
    fun runs(): Flowable<Long> = runProcessor

    /** Runs the stream once, [delayMs] ms from now, on the computation scheduler. */
    @JvmStatic
    fun schedule(delayMs: Long) {
        Schedulers.computation().scheduleDirect({ runProcessor.onNext(System.currentTimeMillis()) }, delayMs, TimeUnit.MILLISECONDS)
    }
}
