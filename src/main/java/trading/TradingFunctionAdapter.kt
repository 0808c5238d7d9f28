package trading

import io.reactivex.CompletableSource

/**
 * Runs a Kotlin function of one value as an Rx function that gives the work to do; [kind] tags
 * the call site.
 */
class TradingFunctionAdapter(
    @JvmField val function: Any,
    @JvmField val kind: Int,
) : io.reactivex.functions.Function<Any, CompletableSource> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): CompletableSource = (function as (Any?) -> Any?).invoke(value) as CompletableSource
}
