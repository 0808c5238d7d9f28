package auth

import com.quavenor.core.rx.RetryCountFunction
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The retry of [RetryCountFunction] named [name], at most [maxRetries] times: the error after the
 * last retry fails the stream instead of being retried.
 */
fun RetryCountFunction(name: String, maxRetries: Int): Function<Flowable<Throwable>, Flowable<*>> {
    val retry = RetryCountFunction(name)
    return Function { errors ->
        val counted = errors.zipWith(
            Flowable.range(1, maxRetries + 1),
            BiFunction<Throwable, Int, Throwable> { error, attempt -> if (attempt > maxRetries) throw error else error }
        )
        retry.apply(counted)
    }
}
