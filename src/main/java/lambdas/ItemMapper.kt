package lambdas

import quavenor.operationhistory.history.OperationHistoryViewModel

/**
 * Maps each loaded page through [function] to the change of the operation history's state that
 * merges it in, whatever its [kind]: the kind only named the function's concrete class.
 */
class ItemMapper(
    @JvmField val function: Any,
    @JvmField val kind: Int,
) : io.reactivex.functions.Function<Any, (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State =
        (function as (Any?) -> Any?).invoke(t) as (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State
}
