package app.tpsl

import io.reactivex.functions.BiFunction

/** Reduces the state with each value through [reducer] (a function of the state and the value). */
class ScanFunction(@JvmField val reducer: Any) : BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(state: Any, value: Any): Any = (reducer as (Any?, Any?) -> Any?).invoke(state, value) as Any
}
