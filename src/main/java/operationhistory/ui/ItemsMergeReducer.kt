/*
 * Produces a reducer that puts a freshly loaded page in front of the current items. It replaces
 * the paging flag, the currency and both asset maps with the values captured at construction.
 */
package operationhistory.ui

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.transaction.Transaction
import quavenor.operationhistory.history.OperationHistoryViewModel

/** Builds the next state with [newItems] placed before the already loaded items. */
class ItemsMergeReducer(
    val newItems: List<Transaction>,
    val hasMore: Boolean,
    val currency: Currency,
    val assetsMap: Map<*, *>,
    val unavailableAssets: Map<*, *>
) : (OperationHistoryViewModel.State) -> OperationHistoryViewModel.State {

    override fun invoke(state: OperationHistoryViewModel.State): OperationHistoryViewModel.State {
        val existing: Collection<Transaction> = state.items
        // New items come first: with newItems [c, d] and existing [a, b] the result is [c, d, a,
        // b].
        val merged = newItems + existing

        return OperationHistoryViewModel.State(
            merged,
            hasMore,
            currency,
            assetsMap,
            unavailableAssets
        )
    }
}
