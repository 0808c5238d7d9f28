package app.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItemData

/** A list row of an [AdapterItemData] adapter that shows items of type [T]; [flags] are its adapter's options. */
abstract class BaseViewHolder<T>(
    view: View,
    val data: AdapterItemData,
    val flags: Int = 0,
) : RecyclerView.ViewHolder(view) {

    /** What the row's owner does with a clicked item; null when the row takes no clicks. */
    var onClick: ((Any) -> Unit)? = null
        private set

    /** A row whose owner is told of a clicked item through [onClick]. */
    constructor(view: View, data: AdapterItemData, onClick: (Any) -> Unit) : this(view, data, 0) {
        this.onClick = onClick
    }

    /** Shows [item] in the row's views. */
    abstract fun bind(item: T)
}
