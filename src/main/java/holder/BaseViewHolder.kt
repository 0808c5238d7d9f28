package holder

import adapter.AdapterItemData
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item of type [T] of the adapter's [data]; [kind] is the row's kind, as
 * the adapter numbers it.
 */
abstract class BaseViewHolder<T>(view: View, val data: AdapterItemData, val kind: Int) : RecyclerView.ViewHolder(view) {

    /** Shows [item] in the row's views. */
    abstract fun bind(item: T)

    /** The item the row shows now, null while it shows none (not bound, or the item is gone). */
    @Suppress("UNCHECKED_CAST")
    fun currentItem(): T? {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        return data.items.getOrNull(position) as T?
    }
}
