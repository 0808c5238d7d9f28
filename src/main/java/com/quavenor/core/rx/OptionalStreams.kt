package com.quavenor.core.rx

import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.Maybe

/** A Maybe of this value: empty when it is null. */
fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)

/** A Maybe of [value]: empty when it is null (the same as [toMaybe]). */
fun <T : Any> asStream(value: T?): Maybe<T> = value.toMaybe()

/** The values of the present items; empty items are dropped. */
fun <T : Any> Flowable<Optional<T>>.filterPresent(): Flowable<T> = filter { it.isPresent() }.map { it.get() }

/** [value] as an Optional: empty when it is null. */
fun <T> toOptional(value: T?): Optional<T> = Optional.of(value)

/** A stream that gives [value] as an Optional at once and ends: empty when it is null. */
fun <T> justOptional(value: T?): Flowable<Optional<T>> = Flowable.just(Optional.of(value))

/** Each item of this stream as a present Optional, for streams that are joined to optional ones. */
fun <T> Flowable<T>.toOptional(): Flowable<Optional<T>> = map { Optional.of(it) }

/** The same as [Flowable.toOptional] on [source]. */
@JvmName("toOptionalOf")
fun <T> toOptional(source: Flowable<T>): Flowable<Optional<T>> = source.toOptional()

/** This Maybe as a one-item stream of an Optional: empty when the Maybe completes empty. */
fun <T> Maybe<T>.toOptionalFlowable(): Flowable<Optional<T>> =
    map { Optional.of(it) }.toFlowable().defaultIfEmpty(Optional.empty())

/** The same stream, where an error becomes one empty value that ends it. */
fun <T> Flowable<Optional<T>>.onErrorReturnDefault(): Flowable<Optional<T>> = onErrorReturnItem(Optional.empty())

/** The same stream, where an error becomes one empty value (no value to show) that ends it. */
fun <T> Flowable<Optional<T>>.withErrorFallback(): Flowable<Optional<T>> = onErrorReturnItem(Optional.empty())

/** Maps each item to a present Optional, for [Flowable.map]. */
@JvmField
val optionalMapper: io.reactivex.functions.Function<Any, Optional<Any>> = io.reactivex.functions.Function { Optional.of(it) }
