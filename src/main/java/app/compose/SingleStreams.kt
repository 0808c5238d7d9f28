package app.compose

import io.reactivex.Flowable
import io.reactivex.Single

/** This single's value as a stream of one item. */
fun <T> Single<T>.toStream(): Flowable<T> = toFlowable()
