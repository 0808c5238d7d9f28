/*
 * Sets up RecyclerView lists in three ways. It turns off change animations, and it reads color,
 * drawable and dimension resources through a view holder's itemView. It also adds a spacing
 * decoration chosen by the list's layout manager.
 */
package app.lambda

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.GridSpacingDecoration
import app.decoration.LinearSpacingDecoration
import app.decoration.VerticalSpacingDecoration
import app.dimensions.DimensionUtils

fun RecyclerView.disableChangeAnimations() =
    with(itemAnimator as DefaultItemAnimator) {
        supportsChangeAnimations = false
    }

@ColorInt
fun RecyclerView.ViewHolder.color(@ColorRes res: Int): Int {
    val itemView: View = itemView
    return ViewResources.color(res, itemView)
}

fun RecyclerView.ViewHolder.drawable(@DrawableRes res: Int): Drawable {
    val itemView: View = itemView
    return ViewResources.drawable(res, itemView)
}

fun RecyclerView.ViewHolder.dimension(@DimenRes res: Int): Float {
    val itemView: View = itemView
    return ViewResources.dimension(res, itemView)
}

fun RecyclerView.addSpacingDecoration(spacing: Float, includeEdge: Boolean, edgeSpacing: Float) {
    val layoutManager = layoutManager
    // GridLayoutManager is checked first because it extends LinearLayoutManager. The grid gets the
    // same dp spacing, converted to pixels, for both of its spacing arguments.
    if (layoutManager is GridLayoutManager) {
        addItemDecoration(
            GridSpacingDecoration(
                layoutManager.spanCount,
                DimensionUtils.dpToPx(spacing),
                DimensionUtils.dpToPx(spacing),
                includeEdge
            )
        )
    } else if (layoutManager is LinearLayoutManager) {
        // Vertical lists ignore includeEdge and edgeSpacing; horizontal lists use both. Any other
        // layout manager, or none, adds no decoration.
        if (layoutManager.canScrollVertically()) {
            addItemDecoration(VerticalSpacingDecoration(DimensionUtils.dpToPx(spacing)))
        } else {
            addItemDecoration(
                LinearSpacingDecoration(DimensionUtils.dpToPx(spacing), includeEdge, DimensionUtils.dpToPx(edgeSpacing))
            )
        }
    }
}
