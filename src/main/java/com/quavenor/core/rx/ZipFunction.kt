package com.quavenor.core.rx

/** Lets a Kotlin function combine the results of a zip: [function] gets the array of the zipped values. */
class ZipFunction(@JvmField val function: Function1<Any?, Any?>) : io.reactivex.functions.Function<Array<Any>, Any?> {
    /** For a function held under a type the compiler does not see as a Function1 (kotlin.jvm.functions.Function1). */
    @Suppress("UNCHECKED_CAST")
    constructor(function: Any) : this(function as Function1<Any?, Any?>)

    override fun apply(values: Array<Any>): Any? = function.invoke(values)
}
