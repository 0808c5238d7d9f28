package app.adapters

import reducers.ReducerLambda

/**
 * One server event as a step on the state it changes: invoked with the state so far, it gives the
 * state with [event] applied. Case 10: an alert change (AssetAlertChanged) applied to the user's
 * alert list, as [ReducerLambda] folds it.
 */
class EventCaseAdapter(@JvmField val event: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> ReducerLambda(0).invoke(p1, event)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
