package com.quavenor.core.rx

import io.reactivex.functions.Function

/** The combiner of [io.reactivex.Flowable.combineLatest]: hands the latest values, as a list, to [function]. */
class CombineLatestFunction(private val function: (Any?) -> Any?) : Function<Array<Any>, Any?> {

    override fun apply(values: Array<Any>): Any? = function(values.toList())
}
