package adapter.viewholder

import adapter.AdapterItemData
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row of an adapter that shares [data] with its rows: a click on the row reports the item
 * it shows to [onClick].
 */
abstract class BaseViewHolder(
    view: View,
    val data: AdapterItemData,
    private val onClick: (Any) -> Unit,
) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION && position < data.items.size) onClick(data.items[position])
        }
    }

    /** Shows [item] in the row's views. */
    abstract fun bind(item: Any)
}
