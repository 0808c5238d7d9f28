package com.quavenor.core.rx

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** [source] with each value wrapped in an [Optional]. */
fun <T> mapToOptional(source: Flowable<T>): Flowable<Optional<T>> = source.map { Optional.toOptional(it) }
