package reducers

import staking.state.TransferState

/**
 * Folds one event into the transfer state: every event of the transfer stream is a change of the
 * state (a function of it), which is applied. [kind] tags the call site.
 */
class TransferStateReducer(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val state = p1 as TransferState
        return (p2 as (TransferState) -> TransferState).invoke(state)
    }
}
