package indexing

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Runs [task] periodically on its own single thread; the stand-in task does nothing.
 */
object IndexScheduler {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val task = Runnable { }
}
