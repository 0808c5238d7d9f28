package com.quavenor.core.rx

import io.reactivex.Flowable

/**
 * The answers of a request, as values; a failed request gives no answer instead of an error, so a
 * stream concatenated after it still runs.
 */
fun Flowable<*>.mapResult(): Flowable<Any> = cast(Any::class.java).onErrorResumeNext(Flowable.empty())
