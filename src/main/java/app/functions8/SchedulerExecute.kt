package app.functions8

import io.reactivex.Scheduler

/** Runs [task] on this scheduler as soon as it can, as an executor would. */
internal fun Scheduler.execute(task: Runnable) {
    scheduleDirect(task)
}
