/*
 * Wraps a MutateReducer as a BiFunction so it can be passed to an Rx scan, forwarding the previous
 * state and the mutator unchanged.
 */
package operationhistory.ui

import functions.BiFunction
import quavenor.operationhistory.history.OperationHistoryViewModel

class MutatorAdapter(
    private val mutator: MutateReducer
) : BiFunction<
    OperationHistoryViewModel.State,
    (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State,
    OperationHistoryViewModel.State> {

    override fun apply(
        t: OperationHistoryViewModel.State,
        u: (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State
    ): OperationHistoryViewModel.State {
        return mutator.invoke(t, u)
    }
}
