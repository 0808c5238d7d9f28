package com.quavenor.core.rx

import io.reactivex.schedulers.Schedulers
import com.quavenor.config.Config
import p9.WorkerThread
import io.reactivex.Scheduler
import wo.MainThreadSchedulers

object RxSchedulers {

    /**
     * Started when RxSchedulers is first accessed and never stopped here.
     */
    val backgroundExecutor: WorkerThread = WorkerThread().apply { start() }

    val ioScheduler: RxScheduler = run {
        // Called only for its side effect; the result is discarded.
        Config.getInstance()
        Schedulers.io()
    }

    val mainScheduler: RxScheduler = run {
        Config.getInstance()
        // Fails at first access if no main-thread scheduler is available.
        MainThreadSchedulers.MAIN_THREAD ?: throw NullPointerException("scheduler == null")
    }

    val computationScheduler: RxScheduler = run {
        Config.getInstance()
        Schedulers.computation()
    }

    /** The scheduler that streams run on when nothing else is asked for: the computation one. */
    val defaultScheduler: RxScheduler
        get() = computationScheduler

    val newThreadScheduler: RxScheduler = run {
        Config.getInstance()
        Schedulers.newThread()
    }
}
