package historyfilters

import io.reactivex.Flowable
import quavenor.operationhistory.filter.OperationHistoryFilters
import quavenor.operationhistory.history.OperationHistoryViewModel

/**
 * Loads a page of the operation history at the offset it is given, with the request parameters of
 * [filters]. Kind 1 gives the page as a Pair of its transactions and whether more pages exist.
 */
class FilteredPageLoader(
    @JvmField val kind: Int,
    @JvmField val viewModel: OperationHistoryViewModel,
    @JvmField val filters: OperationHistoryFilters,
) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? {
        val params = HashMap<String, Any?>()
        filters.items.values.forEach { it.putInto(params) }
        return viewModel.repository.loadPage(params, offset as Int, PAGE_SIZE)
            .map { page -> Pair(page.transactions, page.hasMore) }
            .toFlowable()
    }

    companion object {
        /** How many operations a page asks for. */
        const val PAGE_SIZE = 30
    }
}
