/*
 * A retryWhen handler. It maps each upstream error, through a FunctionAdapter around
 * RetryAttemptFunction, to an inner stream, and it shares this object and an attempt counter with
 * that function. The fields give the retry settings: no practical cap on attempts, a MiscHelpers
 * predicate, and no retry or failure callbacks.
 */
package com.quavenor.core.rx

import Ac.FunctionAdapter
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import F6.LogTags
import Fq.MiscHelpers
import Sb.RetryAttemptFunction
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

class RetryCountFunction(val name: String? = null) : Function<Flowable<Throwable>, Flowable<*>> {

    companion object {
        val TAG: String = LogTags.tag(RetryCountFunction::class)
    }

    val maxRetries: Int = Int.MAX_VALUE

    val retryWhen: Predicate<Throwable> = MiscHelpers()

    val onRetry: Action? = null

    val onFailure: Predicate<Throwable>? = null

    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        // each subscription to the errors stream counts its own attempts
        val counter = AtomicInteger()
        // With delayErrors false, an error from any inner stream ends the result at once. The
        // default buffer size serves both as the concurrency limit and as the prefetch.
        return errors
            .flatMap(
                FunctionAdapter(RetryAttemptFunction(2, this, counter), 11), false,
                Flowable.bufferSize(), Flowable.bufferSize()
            )
    }
}
