package app.dispatch4

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/** Maps each item to the stream that [mapper] gives and merges their items, as they come ([Flowable.flatMap]). */
fun <T, R> Flowable<T>.flatMapBy(mapper: io.reactivex.functions.Function<in T, out Publisher<out R>>): Flowable<R> =
    flatMap(mapper)
