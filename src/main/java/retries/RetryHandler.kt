package retries

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * A retryWhen handler that hands each error to [function]: the stream it gives for that error
 * decides when the source is subscribed again, and an error it throws ends the retries. [kind]
 * only named the function's concrete class.
 */
class RetryHandler(@JvmField val function: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Flowable<Throwable>, Publisher<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(errors: Flowable<Throwable>): Publisher<Any?> =
        errors.switchMap { error -> (function as (Any?) -> Any?).invoke(error) as Publisher<Any?> }
}
