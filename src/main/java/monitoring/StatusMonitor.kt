package monitoring

import io.reactivex.Flowable

/** Checks a status each time its [source] changes: invoked with the change, it answers a Single of the status. */
interface StatusMonitor : (Any?) -> Any? {
    /** What the monitor follows. */
    val source: Source

    /** A followed thing, whose [changes] the monitor checks the status on. */
    interface Source {
        fun changes(): Flowable<Any>
    }
}
