package plugins

import io.reactivex.Scheduler
import reactive.RxScheduler
import java.util.concurrent.Callable

/** Sets up the app's shared Rx schedulers. */
object SchedulerPlugins {
    /** The scheduler that [supplier] makes; it must make one, or this fails at once. */
    @JvmStatic
    fun initScheduler(supplier: Callable<*>): RxScheduler =
        RxScheduler(checkNotNull(supplier.call()) { "Scheduler Callable result can't be null" } as Scheduler)
}
