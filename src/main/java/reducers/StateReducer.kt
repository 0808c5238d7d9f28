package reducers

/**
 * Folds one change into a state, for the scans that build a screen's state from its changes.
 * [kind] 1 (the only one made): the change is a function of the state, and its result is the new
 * state.
 */
class StateReducer(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?, change: Any?): Any? = (change as (Any?) -> Any?).invoke(state)
}
