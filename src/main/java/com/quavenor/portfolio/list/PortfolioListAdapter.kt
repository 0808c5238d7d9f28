package com.quavenor.portfolio.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.ui.widget.recyclerview.adapter.ItemDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/**
 * The rows of the portfolio list: the [items][OpenListState.items] of [itemList], made and bound by
 * [delegate]. Setting a new state tells the list only what changed: rows that differ at the same
 * place are rebound, and rows added or removed at the end arrive as an insertion or removal there.
 */
class PortfolioListAdapter(private val delegate: ItemDelegate<Identifiable>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: OpenListState = OpenListState.NONE
        set(value) {
            val old = field.items
            field = value
            val new = value.items
            val common = minOf(old.size, new.size)
            for (index in 0 until common) {
                if (old[index] != new[index]) notifyItemChanged(index)
            }
            when {
                new.size > old.size -> notifyItemRangeInserted(common, new.size - common)
                new.size < old.size -> notifyItemRangeRemoved(common, old.size - common)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegate.onBindViewHolder(holder, itemList.items[position])

    override fun getItemCount(): Int = itemList.items.size
}
