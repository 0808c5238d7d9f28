package com.quavenor.core.ui.widget.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.items.AdapterItem
import app.items.AdapterItemData

/**
 * One kind of row of a list: the layout it inflates ([layoutRes]), how a row is made for the list
 * [AdapterItemData] ([onCreateViewHolder]) and how an item is shown in it ([onBind]).
 */
interface IQAdapterDelegate {
    fun layoutRes(): Int

    fun onBind(holder: BindingHolder<*>, item: AdapterItem)

    fun onCreateViewHolder(parent: ViewGroup, data: AdapterItemData): BindingHolder<*>

    companion object {
        /** A row that keeps the view binding of its layout. */
        class BindingHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
    }
}
