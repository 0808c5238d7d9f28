package app.callbacks4

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** Maps each item of the stream by [mapper] (Flowable.map). */
fun <T, R> Flowable<T>.mapItems(mapper: Function<in T, out R>): Flowable<R> = map(mapper)

/** Maps each item to a stream and follows only the latest one (Flowable.switchMap). */
fun <T, R> Flowable<T>.switchMapItems(mapper: Function<in T, out Publisher<out R>>): Flowable<R> = switchMap(mapper)

/** The values of this stream to follow, the latest kept while the follower is slow (Flowable.onBackpressureLatest). */
fun <T> Flowable<T>.stream(): Flowable<T> = onBackpressureLatest()
