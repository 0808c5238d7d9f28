package adapterholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem

/**
 * A row of a list that shows one item at a time: [bind] shows an item in full, [update] applies a
 * change of it described by its payloads (by default the item is shown again in full).
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: AdapterItem)

    open fun update(item: AdapterItem, payloads: List<Any>) = bind(item)
}
