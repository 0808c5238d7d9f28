package com.quavenor.core.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The schedulers the app runs its streams on. */
object AppSchedulers {
    /** Background work: the computation pool. */
    @JvmField val bg: Scheduler = Schedulers.computation()
    @JvmField val background: Scheduler = bg
    @JvmField val WORKER: Scheduler = bg
    @JvmField val subscribeScheduler: Scheduler = bg

    /** Blocking input and output. */
    @JvmField val io: Scheduler = Schedulers.io()

    /** The main thread, where views are touched. */
    @JvmStatic val main: Scheduler get() = AndroidSchedulers.mainThread()
    @JvmStatic val ui: Scheduler get() = AndroidSchedulers.mainThread()
    @JvmStatic val scheduler: Scheduler get() = AndroidSchedulers.mainThread()

    /** The same as [io], in call form. */
    @JvmStatic fun io(): Scheduler = io

    /** The same as [ui], in call form. */
    @JvmStatic fun ui(): Scheduler = ui

    /** Where a stream's work runs: [bg]. */
    @JvmStatic fun workScheduler(): Scheduler = bg

    /** Where a stream's results are delivered: [main]. */
    @JvmStatic fun resultScheduler(): Scheduler = main
}
