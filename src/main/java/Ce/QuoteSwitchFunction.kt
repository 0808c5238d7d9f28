package Ce

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/** Lets a Kotlin function that gives a stream serve as an Rx switchMap [Function]; [kind] tags the call site. */
class QuoteSwitchFunction(private val function: (Any?) -> Any?, @JvmField val kind: Int) : Function<Any, Publisher<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<Any> = function(t) as Publisher<Any>
}
