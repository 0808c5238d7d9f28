package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * This stream, safe to merge into a long-lived one: its failure is logged and it completes
 * ([withErrorHandling]), so the streams it is joined with go on.
 */
fun <T> Flowable<T>.toStreamSafe(): Flowable<T> = withErrorHandling()
