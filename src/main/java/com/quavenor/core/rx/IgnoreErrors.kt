package com.quavenor.core.rx

import io.reactivex.Completable

/** Completes whether or not this work fails: a failure is dropped. */
fun Completable.ignoreErrors(): Completable = onErrorComplete()
