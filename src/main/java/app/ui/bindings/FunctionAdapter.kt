/*
 * Wraps a lambda as a Mapper and casts its result to EventSource for kind 0 and to Boolean
 * otherwise. Null passes through, and a wrong type throws ClassCastException.
 */
package app.ui.bindings

import events.EventSource
import mapping.Mapper

class FunctionAdapter : Mapper<Any, Any?> {

    val kind: Int
    val mapper: (Any) -> Any?

    constructor(mapper: (Any) -> Any?, kind: Int) {
        this.mapper = mapper
        this.kind = kind
    }

    override fun apply(obj: Any): Any? = when (kind) {
        0 -> mapper(obj) as EventSource?
        else -> mapper(obj) as Boolean?
    }
}
