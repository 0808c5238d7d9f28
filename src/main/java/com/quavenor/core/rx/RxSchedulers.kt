package com.quavenor.core.rx

import Go.DefaultSchedulers
import com.quavenor.config.Config
import p9.WorkerThread
import vo.RxScheduler
import wo.MainThreadSchedulers

object RxSchedulers {

    /**
     * Started when RxSchedulers is first accessed and never stopped here.
     */
    val backgroundExecutor: WorkerThread = WorkerThread().apply { start() }

    val ioScheduler: RxScheduler = run {
        // Called only for its side effect; the result is discarded.
        Config.getInstance()
        DefaultSchedulers.IO
    }

    val mainScheduler: RxScheduler = run {
        Config.getInstance()
        // Fails at first access if no main-thread scheduler is available.
        MainThreadSchedulers.MAIN_THREAD ?: throw NullPointerException("scheduler == null")
    }

    val computationScheduler: RxScheduler = run {
        Config.getInstance()
        DefaultSchedulers.COMPUTATION
    }

    val newThreadScheduler: RxScheduler = run {
        Config.getInstance()
        DefaultSchedulers.NEW_THREAD
    }
}
