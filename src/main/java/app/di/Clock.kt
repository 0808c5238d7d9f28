package app.di

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/** The app's clock as the parent component hands it out: the device's time in milliseconds. */
class Clock {
    fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = now()

    fun currentTime(): Long = now()

    /** The time once a second, starting at once. */
    fun observeTime(): Flowable<Long> = Flowable.interval(0L, 1L, TimeUnit.SECONDS).map { now() }

    /** The same as [observeTime]. */
    fun ticks(): Flowable<Long> = observeTime()
}
