package com.quavenor.core.rx

import io.reactivex.Scheduler

/**
 * Implement this to supply schedulers other than those in RxSchedulers.
 */
interface SchedulerProvider {

    fun computationScheduler(): Scheduler

    fun mainScheduler(): Scheduler

    /** The same as [mainScheduler], read as a property. */
    val mainScheduler: Scheduler
        get() = mainScheduler()

    /** The app's schedulers ([RxSchedulers]) under the short names the callbacks use. */
    companion object {
        val io: Scheduler get() = RxSchedulers.ioScheduler

        val ui: Scheduler get() = RxSchedulers.mainScheduler

        val computation: Scheduler get() = RxSchedulers.computationScheduler
    }

    class DefaultSchedulerProvider : SchedulerProvider {

        override fun computationScheduler(): RxScheduler = RxSchedulers.computationScheduler

        override fun mainScheduler(): RxScheduler = RxSchedulers.mainScheduler

        companion object {
            /**
             * Shared instance that hands out the RxSchedulers schedulers.
             */
            val instance = DefaultSchedulerProvider()
        }
    }
}
