package com.quavenor.core.rx

import io.reactivex.schedulers.Schedulers
import com.quavenor.config.Config
import p9.WorkerThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object RxSchedulers {

    /**
     * Started when RxSchedulers is first accessed and never stopped here.
     */
    val backgroundExecutor: WorkerThread = WorkerThread().apply { start() }

    @JvmField
    val ioScheduler: RxScheduler = run {
        // Called only for its side effect; the result is discarded.
        Config.getInstance()
        Schedulers.io()
    }

    val mainScheduler: RxScheduler = run {
        Config.getInstance()
        // Fails at first access if no main-thread scheduler is available.
        AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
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

    /** The scheduler on [backgroundExecutor]: one thread, tasks in order. */
    val backgroundScheduler: RxScheduler = Schedulers.from(backgroundExecutor)

    val background: RxScheduler get() = backgroundScheduler

    val bg: RxScheduler get() = backgroundScheduler

    val worker: RxScheduler get() = backgroundScheduler

    val scheduler: RxScheduler get() = backgroundScheduler

    val subscribeOnScheduler: RxScheduler get() = backgroundScheduler

    val main: RxScheduler get() = mainScheduler

    val ui: RxScheduler get() = mainScheduler

    val observeScheduler: RxScheduler get() = mainScheduler

    /** The scheduler work is subscribed on: the background one. */
    fun subscribeScheduler(): RxScheduler = backgroundScheduler

    /** The scheduler results are observed on: the main one. */
    fun observeScheduler(): RxScheduler = mainScheduler

    val observeOnScheduler: RxScheduler get() = mainScheduler

    val io: RxScheduler get() = ioScheduler

    val computation: RxScheduler get() = computationScheduler
}
