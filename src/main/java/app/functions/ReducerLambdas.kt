package app.functions

/**
 * Reduces a state with one update; [kind] names the reducer. Kind 1: the update is a function of
 * the state (a TP/SL updater such as tpsl.ui.TpslMarkupUpdater) and gives the new state.
 */
class ReducerLambdas(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, update: Any?): Any? = when (kind) {
        1 -> (update as (Any?) -> Any?).invoke(state)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
