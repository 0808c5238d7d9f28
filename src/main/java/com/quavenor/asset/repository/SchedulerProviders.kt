package com.quavenor.asset.repository

import com.quavenor.core.rx.SchedulerProvider
import io.reactivex.Scheduler

/** The provider's computation scheduler, read as a property. */
val SchedulerProvider.computation: Scheduler
    get() = computationScheduler()
