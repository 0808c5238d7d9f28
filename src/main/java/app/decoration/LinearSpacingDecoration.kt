package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [spacing] pixels between the items of a horizontal list; with [includeEdge] the first
 * item gets [edgeSpacing] before it and the last one after it.
 */
class LinearSpacingDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.set(0, 0, 0, 0)
        if (position < 0) return
        outRect.left = if (position == 0) (if (includeEdge) edgeSpacing else 0) else spacing
        if (includeEdge && position == last) outRect.right = edgeSpacing
    }
}
