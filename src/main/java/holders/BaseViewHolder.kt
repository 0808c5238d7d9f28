package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.AdapterItemData

/**
 * A list row of an [AdapterItemData] adapter: [item] is the adapter's item at the row's position
 * (null while the row shows none), for its click handlers; [bind] shows an item.
 */
abstract class BaseViewHolder(view: View, val data: AdapterItemData) : RecyclerView.ViewHolder(view) {

    val item: Any?
        get() = data.items.getOrNull(bindingAdapterPosition)

    /** Shows [item] in the row's views. */
    abstract fun bind(item: Any)

    /** Shows [item] again; [payloads] name the parts that changed, and rows redraw whole. */
    fun bindPayloads(item: Any, payloads: List<Any>) = bind(item)

    /** Shows [item] with the changed parts named by [payloads], as [bindPayloads]. */
    fun bindItem(item: Any, payloads: List<Any>) = bindPayloads(item, payloads)
}
