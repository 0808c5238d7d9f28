package requests

import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Scheduler

/** What a [Request] takes when its caller gives nothing else. */
object RequestDefaults {
    /** How many times a failed request is tried again. */
    const val DEFAULT_RETRY: Long = 3L

    /** Requests run on the I/O scheduler. */
    @JvmStatic
    fun defaultScheduler(): Scheduler = RxSchedulers.ioScheduler
}
