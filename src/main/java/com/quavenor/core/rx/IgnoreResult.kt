package com.quavenor.core.rx

import io.reactivex.Completable
import io.reactivex.Single

/** The outcome of this work without its result: completes on success, fails with its error. */
fun <T> Single<T>.ignoreResult(): Completable = ignoreElement()
