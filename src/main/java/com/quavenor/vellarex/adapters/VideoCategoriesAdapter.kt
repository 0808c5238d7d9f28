package com.quavenor.vellarex.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.videocategories.CategoryItem
import com.quavenor.vellarex.data.VellaRexViewModel

/**
 * A row of the video catalog's category list: it keeps the category bound last, and a click on it
 * goes to [clickListener], which opens that category on the screen's view model.
 */
class VideoCategoriesAdapter(itemView: View, val clickListener: ClickListener) : RecyclerView.ViewHolder(itemView) {

    private var item: CategoryItem? = null

    fun bind(item: CategoryItem) {
        this.item = item
    }

    /** The category bound last; null before the first bind. */
    fun boundItem(): CategoryItem? = item

    /** Where the rows' clicks go: the screen ([fragment]) showing the catalog. */
    class ClickListener(val fragment: Host)

    /** The screen showing the catalog, through its view model. */
    interface Host {
        val viewModel: VellaRexViewModel
    }
}
