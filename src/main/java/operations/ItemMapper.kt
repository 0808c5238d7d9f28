package operations

import quavenor.operationhistory.history.OperationHistoryViewModel

/**
 * Maps a loaded value of the operation history; [kind] picks how. Kind 5: a page to the Pair of its
 * transactions and whether more pages exist, as [historyfilters.FilteredPageLoader] gives it.
 */
class ItemMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> (value as OperationHistoryViewModel.Page).let { page -> Pair(page.transactions, page.hasMore) }
        else -> value
    }
}
