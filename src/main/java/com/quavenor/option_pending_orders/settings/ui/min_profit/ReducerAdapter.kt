package com.quavenor.option_pending_orders.settings.ui.min_profit

/** Folds each change into the text through [reducer], whatever its [kind]: the kind only named the reducer's class. */
class ReducerAdapter(@JvmField val reducer: MinProfitReducer, @JvmField val kind: Int) : io.reactivex.functions.BiFunction<String, Any, String> {
    override fun apply(text: String, change: Any): String = reducer.invoke(text, change)
}
