package mappers

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/** Passes on only the items of a stream that [selector] picks; [kind] only names the caller. */
class BalanceSelectorFunction<T>(private val selector: (Any?) -> Boolean, private val kind: Int) : FlowableTransformer<T, T> {
    override fun apply(upstream: Flowable<T>): Publisher<T> = upstream.filter { selector(it) }
}
