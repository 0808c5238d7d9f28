package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that tells the list only what changed when a new list is set: rows kept at the
 * front are rebound if they differ, and rows added or removed at the end are inserted or removed.
 */
abstract class DiffListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<T> = emptyList()
        private set

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    fun submitList(newItems: List<T>) {
        val old = items
        items = ArrayList(newItems)
        val common = minOf(old.size, newItems.size)
        for (index in 0 until common) {
            if (old[index] != newItems[index]) notifyItemChanged(index)
        }
        when {
            newItems.size > old.size -> notifyItemRangeInserted(common, newItems.size - common)
            newItems.size < old.size -> notifyItemRangeRemoved(common, old.size - common)
        }
    }
}
