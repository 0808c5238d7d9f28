package reactive

import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/** An Rx scheduler that hands all its work to [scheduler] (the app's shared schedulers are these). */
open class RxScheduler(val scheduler: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = scheduler.createWorker()

    override fun now(unit: TimeUnit): Long = scheduler.now(unit)

    override fun start() = scheduler.start()

    override fun shutdown() = scheduler.shutdown()
}
