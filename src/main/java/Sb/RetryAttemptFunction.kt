package Sb

import com.quavenor.core.rx.RetryCountFunction
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger

/**
 * One failed attempt of a retried stream, chosen by [kind]. Kind 2 (and any other) is the attempt
 * of a [RetryCountFunction] ([owner]) counted in [counter]: while the count stays within
 * maxRetries and retryWhen accepts the error, onRetry runs and the attempt number is emitted, which
 * resubscribes the source; otherwise the error is passed on and the retries end.
 */
class RetryAttemptFunction(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val counter: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val retry = owner as RetryCountFunction
        val error = p1 as Throwable
        val attempt = (counter as AtomicInteger).incrementAndGet()
        if (attempt > retry.maxRetries || !retry.retryWhen.test(error)) {
            return Flowable.error<Any>(error)
        }
        Logger.warn(RetryCountFunction.TAG, "Retry ${retry.name ?: ""} #$attempt", error)
        retry.onRetry?.run()
        return Flowable.just(attempt)
    }
}
