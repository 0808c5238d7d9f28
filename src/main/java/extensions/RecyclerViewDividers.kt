package extensions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a thin line under each row of the list but the last, leaving one pixel of room for it. */
fun RecyclerView.attachVerticalDividerItemDecoration() {
    addItemDecoration(VerticalDividerDecoration())
}

/** A one-pixel line under every row but the last one. */
private class VerticalDividerDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0x1FFFFFFF }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(0, 0, 0, if (last) 0 else 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val y = child.bottom.toFloat()
            c.drawRect(child.left.toFloat(), y, child.right.toFloat(), y + 1f, paint)
        }
    }
}
