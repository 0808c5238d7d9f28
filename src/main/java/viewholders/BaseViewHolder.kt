package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.AdapterItemData

/** A list row of an [AdapterItemData] adapter that shows items of type [T]. */
abstract class BaseViewHolder<T>(view: View, val data: AdapterItemData) : RecyclerView.ViewHolder(view) {

    /** Shows [item] in the row's views. */
    abstract fun bind(item: T)
}
