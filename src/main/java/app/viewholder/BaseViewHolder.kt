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

    /** Shows [item] in the row's views. */
    abstract fun bind(item: T)
}
