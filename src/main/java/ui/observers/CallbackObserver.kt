/*
 * Reacts to each LiveData change with an action picked by type, applied to the target given at
 * construction.
 */
package ui.observers

import bankitem.BankItemAdapter
import androidx.lifecycle.Observer
import com.quavenor.marketanalysis.MarketAnalysisFragment
import listeners.ListenerHost
import app.lambda.FragmentUtils

/**
 * Observer shared by several screens; [type] selects the action run for [target].
 */
class CallbackObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any type above 1 expects the emitted value to be a one-argument function and calls it
        // with the host's payload, discarding the result.
        when (type) {
            0 -> {
                // Ignores the emitted value, so every change pops the back stack.
                FragmentUtils.fragmentManager(target as MarketAnalysisFragment).popBackStack()
            }
            1 -> {
                // A null list is skipped, so the adapter keeps its current items.
                val value = t as List<*>?
                if (value != null) {
                    (target as BankItemAdapter).setItems(value, null)
                }
            }
            else -> {
                (t as (Any?) -> Any?).invoke((target as ListenerHost).payload)
            }
        }
    }
}
