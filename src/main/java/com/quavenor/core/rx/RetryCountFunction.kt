package com.quavenor.core.rx

import Ac.FunctionAdapter
import Ao.Action
import Ao.Mapper
import Ao.Predicate
import F6.LogTags
import Fq.MiscHelpers
import Sb.RetryAttemptFunction
import vo.Flowable
import java.util.concurrent.atomic.AtomicInteger

class RetryCountFunction(val name: String? = null) : Mapper<Flowable<Throwable>, Flowable<*>> {

    companion object {
        val TAG: String = LogTags.tag(RetryCountFunction::class)
    }

    /**
     * Int.MAX_VALUE puts no practical limit on the number of attempts.
     */
    val maxRetries: Int = Int.MAX_VALUE

    val retryWhen: Predicate<Throwable> = MiscHelpers()

    val onRetry: Action? = null

    val onFailure: Predicate<Throwable>? = null

    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        // each subscription to the errors stream counts its own attempts
        val counter = AtomicInteger()
        // Both the concurrency and the prefetch are BUFFER_SIZE, so errors are not held back
        // behind earlier attempts.
        return errors
            .flatMap(
                FunctionAdapter(RetryAttemptFunction(2, this, counter), 11),
                Flowable.BUFFER_SIZE, Flowable.BUFFER_SIZE
            )
    }
}
