package com.quavenor.core.rx

import io.reactivex.functions.Function

/** Lets a Kotlin function serve as an Rx mapping. */
class MapperFunction<T, R>(private val function: (T) -> R) : Function<T, R> {

    override fun apply(t: T): R = function(t)
}
