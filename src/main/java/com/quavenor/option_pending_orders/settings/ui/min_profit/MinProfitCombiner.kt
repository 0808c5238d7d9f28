package com.quavenor.option_pending_orders.settings.ui.min_profit

import io.reactivex.functions.BiFunction

/**
 * Lets a Kotlin function of two values serve as an Rx combiner, whatever its [kind]: the kind
 * only named the function's class.
 */
class MinProfitCombiner(@JvmField val function: Any, @JvmField val kind: Int) : BiFunction<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any = (function as (Any?, Any?) -> Any).invoke(first, second)
}
