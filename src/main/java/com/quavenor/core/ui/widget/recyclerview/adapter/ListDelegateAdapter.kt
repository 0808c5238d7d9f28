package com.quavenor.core.ui.widget.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and binds the rows of a list whose items are all of one kind [T]. */
interface ItemDelegate<T> {
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T)
}

/**
 * A list adapter whose rows [delegate] makes and binds, or one of the app's row delegates ([rows],
 * its [IQAdapterDelegate.createViewHolder] and [IQAdapterDelegate.bindItem]); [submitList]
 * replaces the items shown.
 */
class ListDelegateAdapter<T>(private val delegate: ItemDelegate<T>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<T> = emptyList()

    private var rows: IQAdapterDelegate? = null

    constructor(rows: IQAdapterDelegate) : this(null as ItemDelegate<T>?) {
        this.rows = rows
    }

    /** Shows [list] in place of the items shown so far. */
    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    /** Shows [list] in place of the items shown so far, then runs [commitCallback] (when given). */
    fun submitList(list: List<T>, commitCallback: Runnable?) {
        submitList(list)
        commitCallback?.run()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows?.createViewHolder(parent, this) ?: delegate!!.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rows = rows
        if (rows != null) rows.bindItem(holder as IQAdapterDelegate.Companion.BindingHolder<*>, items[position] as adapters.AdapterItem)
        else delegate!!.onBindViewHolder(holder, items[position])
    }

    override fun getItemCount(): Int = items.size
}

/** An adapter of the rows of one kind that [delegate] makes. */
fun <T> IQAdapterDelegate.Companion.adapterOf(delegate: ItemDelegate<T>): ListDelegateAdapter<T> =
    ListDelegateAdapter(delegate)
