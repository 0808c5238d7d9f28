package com.quavenor.core.rx

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** Each value of [source] wrapped in an [Optional]. */
fun <T : Any> asOptionalStream(source: Flowable<T>): Flowable<Optional<T>> = source.map { Optional.of(it) }
