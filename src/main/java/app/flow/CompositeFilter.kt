package app.flow

import com.quavenor.withdrawal.method.constructor.usecases.FieldInputFilter
import io.reactivex.functions.Function

/**
 * Kind 20: [target] is an array of input filters, and input matches when every one accepts it.
 * Other kinds: [target] is a mapping function that [apply] runs on each value.
 */
class CompositeFilter(private val target: Any?, private val kind: Int) : FieldInputFilter, Function<Any, Any?> {

    override fun matches(input: String): Boolean =
        (target as Array<*>).all { (it as FieldInputFilter).matches(input) }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = (target as Function<Any, Any?>).apply(value)
}
