package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that keeps the item it was last bound to ([boundItem]) for its click handlers;
 * [flags] are the row's options as its adapter gives them.
 */
abstract class BaseViewHolder<T>(
    view: View,
    adapter: RecyclerView.Adapter<*>,
    val flags: Int = 0,
) : RecyclerView.ViewHolder(view) {

    var boundItem: T? = null
        private set

    /** Keeps [item] as the bound one, then shows it ([bindItemView]). */
    fun bindItem(item: T) {
        boundItem = item
        bindItemView(item)
    }

    /** Shows [item] in the row's views; rows that bind their own way leave it as it is. */
    open fun bindItemView(item: T) = Unit
}
