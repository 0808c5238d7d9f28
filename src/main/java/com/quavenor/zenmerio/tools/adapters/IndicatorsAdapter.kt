package com.quavenor.zenmerio.tools.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of the chart tools screen's indicators. Its rows are made and bound by [provider];
 * [setItems] replaces the list and then tells the listener the new and the old items.
 */
class IndicatorsAdapter(private val provider: RowProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Makes and binds the rows of the indicators' list. */
    interface RowProvider {
        fun viewTypeOf(item: Any): Int

        fun createRow(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

        fun bindRow(holder: RecyclerView.ViewHolder, item: Any)
    }

    var items: List<Any> = emptyList()
        private set

    fun setItems(newItems: List<Any>, listener: ((List<Any>, List<Any>) -> Unit)?) {
        val previous = items
        items = newItems
        notifyDataSetChanged()
        listener?.invoke(newItems, previous)
    }

    /** Like [setItems]; null rows are dropped. */
    fun submitItems(newItems: List<*>, listener: ((List<Any>, List<Any>) -> Unit)?) =
        setItems(newItems.filterNotNull(), listener)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = provider.viewTypeOf(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        provider.createRow(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        provider.bindRow(holder, items[position])
}
