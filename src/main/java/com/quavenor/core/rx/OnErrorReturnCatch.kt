package com.quavenor.core.rx

import io.reactivex.Flowable

/** Ends with the value that [fallback] gives for the error instead of failing. */
fun <T> Flowable<T>.onErrorReturnCatch(fallback: (Throwable) -> T): Flowable<T> =
    onErrorReturn { fallback(it) }
