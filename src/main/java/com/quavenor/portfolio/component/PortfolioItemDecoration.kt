/*
 * Puts spacing pixels below each list row, except the adapter's last item and views whose type is
 * either of the two excluded ids, which get no offset.
 */
package com.quavenor.portfolio.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.orZero

class PortfolioItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    companion object {
        private const val INVALID_ID = -1
        private const val INVALID_ID2 = -2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        parent.getChildViewHolder(view)?.let {
            val itemViewType = it.itemViewType
            // Example: with itemCount 5, positions 0 to 3 get spacing at the bottom, while
            // position 4 falls through to the zero rect.
            if (itemViewType != INVALID_ID
                    && itemViewType != INVALID_ID2
                    && parent.getChildAdapterPosition(view) != (parent.adapter?.itemCount).orZero() - 1
            ) {
                outRect.set(0, 0, 0, spacing)
                return
            }
        }
        // The rect is set in every path, because RecyclerView reuses the same Rect across calls.
        outRect.set(0, 0, 0, 0)
    }
}
