/*
 * Watches a PortfolioListAdapter's data and smooth-scrolls its RecyclerView to the last row after
 * an insertion.
 */
package app.functions12

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.portfolio.list.PortfolioListAdapter

class ScrollToLatestItemObserver(
    val owner: PortfolioListAdapter,
    val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {
    // Follows the newest row when items are appended after existing ones.
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // For example, 2 rows added to 10 give start 10 and size 12, and 12 - 2 = 10, so it
        // scrolls. An insertion at 0 never scrolls.
        if (positionStart > 0 && owner.itemList.items.size - itemCount == positionStart) {
            recyclerView.smoothScrollToPosition(owner.itemList.items.size - 1)
        }
    }
}
