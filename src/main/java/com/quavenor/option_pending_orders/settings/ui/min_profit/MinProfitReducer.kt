package com.quavenor.option_pending_orders.settings.ui.min_profit

/** Applies one change of the minimum-profit field: a typed text replaces the current one; other changes leave it. */
class MinProfitReducer : (String, Any?) -> String {
    override fun invoke(text: String, change: Any?): String = (change as? CharSequence)?.toString() ?: text
}
