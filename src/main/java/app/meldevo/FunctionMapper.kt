/*
 * Adapts a Kotlin function to Mapper, returning the function's result unchanged.
 */
package app.meldevo

import app.rx.Mapper

class FunctionMapper<T, R>(val function: (T) -> R) : Mapper<T, R> {
    override fun apply(t: T): R = function.invoke(t)
}
