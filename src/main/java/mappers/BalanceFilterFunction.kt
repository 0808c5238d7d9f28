package mappers

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Keeps the items of a stream that pass [test]; [kind] only names the caller. */
class BalanceFilterFunction<T>(private val test: (Any?) -> Boolean, private val kind: Int) : FlowableTransformer<T, T> {
    override fun apply(upstream: Flowable<T>): Publisher<T> = upstream.filter { test(it) }
}
