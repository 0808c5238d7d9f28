package com.quavenor.core

import io.reactivex.Flowable

/** The app's running services, as the streams that recompute on their beat read them. */
object ServiceHub {
    /** The clock's ticks: the current time in milliseconds, once a second. */
    fun eventStream(): Flowable<Long> = time.TimeManager().observeTime()
}
