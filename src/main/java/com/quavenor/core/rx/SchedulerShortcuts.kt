package com.quavenor.core.rx

import io.reactivex.Scheduler

/** The background scheduler, as [RxSchedulers.bg]. */
val bg: Scheduler
    get() = RxSchedulers.bg

/** The main-thread scheduler, as [RxSchedulers.ui]. */
val ui: Scheduler
    get() = RxSchedulers.ui
