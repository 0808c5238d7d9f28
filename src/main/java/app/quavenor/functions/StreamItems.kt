package app.quavenor.functions

import io.reactivex.Flowable
import io.reactivex.Scheduler

/** This stream with its items delivered on [scheduler]. */
fun <T> Flowable<T>.observeWith(scheduler: Scheduler): Flowable<T> = observeOn(scheduler)

/** This stream with [item] given first, before the items of the stream. */
fun <T> Flowable<out T>.withItem(item: T): Flowable<T> = Flowable.concat(Flowable.just(item), this)
