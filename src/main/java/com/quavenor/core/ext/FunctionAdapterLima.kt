package com.quavenor.core.ext

import io.reactivex.functions.Function

/** Lets the Kotlin [function] serve as an Rx [Function] (map, flatMap, switchMap, ...). */
class FunctionAdapterLima<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T & Any): R = function(t)
}
