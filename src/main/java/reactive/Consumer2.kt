package reactive

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Takes each value of an Rx stream (subscribe, doOnNext, doOnSuccess, ...). Where a flat-map step
 * takes one, it takes the value and adds nothing to the stream.
 */
interface Consumer2<T> : io.reactivex.functions.Consumer<T>, io.reactivex.functions.Function<T, Publisher<Any>> {
    override fun apply(t: T): Publisher<Any> {
        accept(t)
        return Flowable.empty()
    }
}
