/*
 * Wraps a lambda as a Mapper and casts its result to Optional for kind 0 and to String otherwise.
 */
package app.ui.bindings

import com.quavenor.core.util.Optional
import mapping.Mapper

class ConverterFunction constructor(val mapper: (Any) -> Any?, val kind: Int) :
    Mapper<Any, Any?> {

    override fun apply(obj: Any): Any? = when (kind) {
        0 -> mapper(obj) as Optional<*>?
        else -> mapper(obj) as String?
    }
}
