package app.functional

import io.reactivex.functions.Function

/**
 * An untyped mapping step that Rx operators can take directly. An implementation overrides either
 * [apply] or [invoke]; each answers through the other.
 */
interface Mapper : Function<Any, Any?> {
    fun invoke(p0: Any): Any? = apply(p0)

    override fun apply(t: Any): Any? = invoke(t)
}
