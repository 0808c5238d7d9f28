package com.quavenor.core.rx

import io.reactivex.Maybe

/** [value] as a Maybe: it when there is one, empty when it is null. */
fun <T : Any> toRx(value: T?): Maybe<T> = if (value == null) Maybe.empty() else Maybe.just(value)
