package streams

import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Scheduler

/**
 * Where a shared stream is made and delivered: [current] is the scheduler that makes it, [DEFAULT]
 * the one its items are delivered on unless the caller names another.
 */
object StreamConfig {
    @JvmStatic
    fun current(): Scheduler = RxSchedulers.ioScheduler

    @JvmField
    val DEFAULT: Scheduler = RxSchedulers.computationScheduler

    /** The same as [current]. */
    @JvmStatic
    fun scheduler(): Scheduler = current()

    /** The same as [current]. */
    @JvmStatic
    fun settings(): Scheduler = current()

    /** The same as [DEFAULT]. */
    @JvmField
    val options: Scheduler = DEFAULT

    /** These defaults, as the shared streams read them. */
    @JvmField
    val shared: StreamConfig = this

    /** These defaults, as the cache callers read them. */
    @JvmField
    val instance: StreamConfig = this

    /**
     * The scheduler a cached stream is delivered on by default ([DEFAULT]); the cache callers pass
     * it in the slot they leave at its default.
     */
    @JvmField
    val lifetime: Scheduler = DEFAULT
}
