package com.quavenor.core.rx

import io.reactivex.Flowable

/** [source] with its failure logged and dropped ([withErrorHandling]): it completes instead of failing. */
fun <T> toSafeFlowable(source: Flowable<T>): Flowable<T> = source.withErrorHandling()
