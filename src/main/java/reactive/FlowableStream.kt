package reactive

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** A stream of [T] over a [Flowable], with the few steps the trading panels chain on it. */
class FlowableStream<T>(val flowable: Flowable<T>) : Publisher<T> {

    override fun subscribe(subscriber: Subscriber<in T>) = flowable.subscribe(subscriber)

    fun <R> map(mapper: Function<in T, out R>): FlowableStream<R> = FlowableStream(flowable.map(mapper))

    /** This stream's items, then those of [next] once this one completes. */
    @Suppress("UNCHECKED_CAST")
    fun transformWith(next: Publisher<*>): FlowableStream<Any?> =
        FlowableStream((flowable as Flowable<Any?>).concatWith(next as Publisher<Any?>))

    companion object {
        /** A stream that gives [value] and completes. */
        @JvmStatic
        fun <T> just(value: T): FlowableStream<T> = FlowableStream(Flowable.just(value))
    }
}
