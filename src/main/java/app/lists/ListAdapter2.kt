package app.lists

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are its [items]; [setItems] replaces them and then tells the listener
 * the new and the old items. Subclasses make and bind the rows.
 */
abstract class ListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any?> = emptyList()
        private set

    fun setItems(newItems: List<*>, listener: ((List<*>, List<*>) -> Unit)?) {
        val previous = items
        items = newItems
        notifyDataSetChanged()
        listener?.invoke(newItems, previous)
    }

    override fun getItemCount(): Int = items.size
}
