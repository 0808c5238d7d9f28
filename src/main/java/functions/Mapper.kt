package functions

import io.reactivex.functions.Function

/**
 * A mapping step that Rx operators can take directly. Implementers write either [apply] or [map]
 * (the name some of them give it); each of the two runs the other.
 */
interface Mapper<T, R> : Function<T, R> {
    fun map(o: T): R = apply(o)

    override fun apply(t: T): R = map(t)
}
