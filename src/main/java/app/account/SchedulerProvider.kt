package app.account

import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Scheduler

/** The app's one scheduler provider: the schedulers of [RxSchedulers]. */
object SchedulerProvider : com.quavenor.core.rx.SchedulerProvider {
    override fun computationScheduler(): Scheduler = RxSchedulers.computationScheduler

    override fun mainScheduler(): Scheduler = RxSchedulers.mainScheduler
}
