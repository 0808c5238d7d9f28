/*
 * Reduces the history state by letting each emitted mutator compute the next state from the
 * previous one, which suits use as a scan accumulator.
 */
package operationhistory.ui

import quavenor.operationhistory.history.OperationHistoryViewModel

/** Applies a state mutator to the previous state. */
class MutateReducer : (
    OperationHistoryViewModel.State,
    (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State
) -> OperationHistoryViewModel.State {

    override fun invoke(
        old: OperationHistoryViewModel.State,
        mutator: (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State
    ): OperationHistoryViewModel.State {
        return mutator.invoke(old)
    }
}
