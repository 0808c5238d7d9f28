package app.account

import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Flowable
import io.reactivex.Scheduler

/** The app's one scheduler provider: the schedulers of [RxSchedulers]. */
object SchedulerProvider : com.quavenor.core.rx.SchedulerProvider {
    override fun computationScheduler(): Scheduler = RxSchedulers.computationScheduler

    override fun mainScheduler(): Scheduler = RxSchedulers.mainScheduler

    /**
     * Whether the balances are shown highlighted in the balance menus (the "balance-highlight"
     * feature), on each change; delivered as it changes, so that the balance it is combined with is not held back.
     */
    fun observe(): Flowable<Boolean> =
        CoreServices.features().observeEnabled("balance-highlight")
}
