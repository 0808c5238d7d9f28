package com.quavenor.core.rx

import io.reactivex.functions.Function

/** Lets a Kotlin function of one value serve as an Rx [Function] (map, flatMap, ...). */
class RxCommonFunction(private val function: (Any?) -> Any?) : Function<Any, Any> {
    override fun apply(t: Any): Any = function(t) as Any
}
