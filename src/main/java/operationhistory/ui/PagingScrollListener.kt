/*
 * Triggers loading of the next history page as the list scrolls near its end, pushing the current
 * item count into the view model's page requests.
 */
package operationhistory.ui

import androidx.recyclerview.widget.RecyclerView
import historyitems.HistoryItem
import quavenor.operationhistory.history.OperationHistoryViewModel
import recycler.DiffListAdapter

class PagingScrollListener(
    private val viewModel: OperationHistoryViewModel,
    private val adapter: DiffListAdapter<HistoryItem>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.childCount == 0 || recyclerView.adapter == null) return
        // Nothing is requested while canLoadMore is false or not yet set.
        if (viewModel.canLoadMore.value != true) return

        val lastVisibleItemPosition = recyclerView.getChildAdapterPosition(
            recyclerView.getChildAt(recyclerView.childCount - 1)
        )
        // Request the next page when fewer than 15 items remain below the last visible one
        if (lastVisibleItemPosition > adapter.itemCount - 15) {
            val itemCount = adapter.itemCount
            if (itemCount == 0) {
                // The loading indicator is raised only for the very first page; postValue allows
                // this from any thread.
                viewModel.showLoading.postValue(true)
            }
            // With 40 items the threshold is 25, so a last visible position of 30 requests the
            // page that starts at item 40.
            viewModel.pageRequests.onNext(itemCount)
        }
    }
}
