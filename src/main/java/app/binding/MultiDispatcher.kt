package app.binding

import io.reactivex.functions.Function

/**
 * Hands each value to its [delegate], a one-argument function, so that the function can stand
 * where an Rx mapper is asked for (kinds 8, 14 and 21). [dispatch] is the same call under the
 * name the list rows use.
 */
class MultiDispatcher(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    fun dispatch(value: Any?): Any? = apply(value)

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? = when (kind) {
        8, 14, 21 -> (delegate as (Any?) -> Any?).invoke(value)
        else -> throw IllegalArgumentException("unknown dispatcher kind $kind")
    }
}
