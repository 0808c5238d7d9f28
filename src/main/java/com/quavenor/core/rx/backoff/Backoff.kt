package com.quavenor.core.rx.backoff

import io.reactivex.Flowable
import io.reactivex.functions.Function
import logging.Logger2
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A retry rule for `retryWhen`: each error waits the strategy's delay for its attempt, capped at
 * [maxInterval], then the source is subscribed again; once [stopIf] says so (by default after
 * [attempts] retries) the error goes through and retrying ends.
 */
class Backoff @JvmOverloads constructor(
    @JvmField val strategies: BackoffStrategy = BackoffStrategy.Exponential(),
    @JvmField val maxInterval: Long = 30_000L,
    @JvmField val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    @JvmField val tag: String = "",
    attempts: Int = Int.MAX_VALUE,
    @JvmField val stopIf: (Throwable, Int) -> Boolean = { _, attempt -> attempt > attempts }
) : Function<Flowable<Throwable>, Publisher<*>> {

    constructor(strategies: BackoffStrategy, tag: String) : this(strategies, tag = tag, attempts = Int.MAX_VALUE)

    /** Retries as [retryPolicy] says, waiting [strategies]' delay (the default one when null), at most [maxIntervalSeconds]. */
    constructor(strategies: BackoffStrategy?, retryPolicy: app.retry.RetryPolicy, maxIntervalSeconds: Int) : this(
        strategies ?: BackoffStrategy.Exponential(),
        TimeUnit.SECONDS.toMillis(maxIntervalSeconds.toLong()),
        stopIf = { error, attempt -> !retryPolicy.shouldRetry(error, attempt) },
    )

    /**
     * The constructor in the compiled form with default arguments, as its callers pass it: bit i of
     * [defaults] set means parameter i of the primary constructor ([strategies], [maxInterval],
     * [timeUnit], [tag], attempts, [stopIf]) takes its default; [maxInterval] and [timeUnit] are
     * not passed and always take theirs. A null [strategies] or [stopIf] also takes the default.
     */
    constructor(
        strategies: BackoffStrategy?,
        tag: String,
        attempts: Int,
        stopIf: ((Throwable, Int) -> Boolean)?,
        defaults: Int
    ) : this(
        if (defaults and 1 != 0 || strategies == null) BackoffStrategy.Exponential() else strategies,
        tag = if (defaults and 8 != 0) "" else tag,
        stopIf = if (defaults and 32 != 0 || stopIf == null) {
            val limit = if (defaults and 16 != 0) Int.MAX_VALUE else attempts
            { _: Throwable, attempt: Int -> attempt > limit }
        } else stopIf
    )

    /** The retries made so far, counted across every error. */
    @JvmField val attempts = AtomicInteger()

    override fun apply(errors: Flowable<Throwable>): Publisher<*> = errors.flatMap { error ->
        val attempt = attempts.incrementAndGet()
        Logger2.info(TAG, "$tag: Retry, attempt: $attempt", error)
        if (!stopIf(error, attempt)) {
            Flowable.timer(strategies.getDelay(attempt).coerceAtMost(maxInterval), timeUnit)
        } else {
            Flowable.error<Long>(error)
        }
    }

    companion object {
        const val TAG = "Backoff"
    }
}
