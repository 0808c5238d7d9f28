package assets

import org.reactivestreams.Publisher

/**
 * Lets a Kotlin function serve as an Rx flatMap function: [target] makes the stream (a Publisher)
 * for each value. [kind] tags the call site.
 */
class PublisherAdapter<T, R>(@JvmField val target: (T) -> Any?, @JvmField val kind: Int) :
    io.reactivex.functions.Function<T, Publisher<R>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): Publisher<R> = target(t) as Publisher<R>
}
