package com.quavenor.core.ui.widget.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.items.AdapterItem
import app.items.AdapterItemData

/**
 * One kind of row of a list: the layout it inflates ([layoutRes]), how a row is made for the list
 * [AdapterItemData] ([onCreateViewHolder]) and how an item is shown in it ([onBind]).
 *
 * Some delegates name these [layoutId], [createViewHolder] and [bind]; each pair calls the other
 * by default, so a delegate overrides one member of each pair.
 */
interface IQAdapterDelegate {
    fun layoutRes(): Int = layoutId()

    fun onBind(holder: BindingHolder<*>, item: AdapterItem) {
        if (item is recycler.AdapterItem) bindViewHolder(holder, item) else bind(holder, item as app.adapter.AdapterItem)
    }

    fun onCreateViewHolder(parent: ViewGroup, data: AdapterItemData): BindingHolder<*> =
        (if (data is recycler.AdapterItemData) createViewHolder(parent, data)
        else createViewHolder(parent, data as app.adapter.AdapterItemData)) as BindingHolder<*>

    /** [layoutRes] under the name some delegates give it. */
    fun layoutId(): Int = getViewType()

    /** [layoutRes] under the name the delegates of [recycler.AdapterItem] rows give it. */
    fun getViewType(): Int = getLayoutId()

    /** [layoutRes] under another name some delegates give it. */
    fun getLayoutId(): Int = getLayoutRes()

    /** [layoutRes] under another name some delegates give it. */
    fun getLayoutRes(): Int = layoutRes()

    /** [createViewHolder] for the list data of [recycler.AdapterItem] rows. */
    fun createViewHolder(parent: ViewGroup, data: recycler.AdapterItemData): RecyclerView.ViewHolder =
        createViewHolder(parent, data as app.adapter.AdapterItemData)

    /** [bind] for a [recycler.AdapterItem] row. */
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: recycler.AdapterItem) {
        bind(holder, item)
    }

    /** [bindViewHolder] under the name some delegates give it. */
    fun bind(holder: RecyclerView.ViewHolder, item: recycler.AdapterItem) {
        bind(holder, item as app.adapter.AdapterItem)
    }

    /** [onBindPayloads] for a [recycler.AdapterItem] row; by default a full [bindViewHolder]. */
    fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, item: recycler.AdapterItem, payloads: List<Any>) {
        bindViewHolder(holder, item)
    }

    /** [bindViewHolderWithPayloads] under the name some delegates give it. */
    fun bindWithPayloads(holder: RecyclerView.ViewHolder, item: recycler.AdapterItem, payloads: MutableList<Any>) {
        bindViewHolderWithPayloads(holder, item, payloads)
    }

    /** [onCreateViewHolder] for the list data of [recycler.AdapterItem] rows. */
    fun onCreateViewHolder(parent: ViewGroup, data: recycler.AdapterItemData): BindingHolder<*> =
        createViewHolder(parent, data) as BindingHolder<*>

    /** Makes a row of a [ListDelegateAdapter] of [adapters.AdapterItem] rows; see [bindItem]. */
    fun createViewHolder(parent: ViewGroup, data: adapters.AdapterItemData<*>): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("no rows of ${javaClass.name} in a ListDelegateAdapter")

    /** Shows [item] of a [ListDelegateAdapter] in its row, made by [createViewHolder]. */
    fun bindItem(holder: BindingHolder<*>, item: adapters.AdapterItem) {
    }

    /** [onCreateViewHolder] under the name and types some delegates give it. */
    fun createViewHolder(parent: ViewGroup, data: app.adapter.AdapterItemData): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, data)

    /** [onBind] under the name and types some delegates give it. */
    fun bind(holder: RecyclerView.ViewHolder, item: app.adapter.AdapterItem) {
        onBind(holder, item)
    }

    /**
     * [onBind] with the types some delegates give it. The three binds call one another in a ring by
     * default, so a delegate overrides one of them.
     */
    fun onBind(holder: RecyclerView.ViewHolder, item: app.adapter.AdapterItem) {
        val listItem: AdapterItem = item
        onBind(holder as BindingHolder<*>, listItem)
    }

    /** Binds [item] again for the changes in [payloads]; by default a full [bind]. */
    fun onBindPayloads(holder: RecyclerView.ViewHolder, item: app.adapter.AdapterItem, payloads: List<Any>) {
        if (item is recycler.AdapterItem) bindViewHolderWithPayloads(holder, item, payloads) else bind(holder, item)
    }

    companion object {
        /** A row that keeps the view binding of its layout. */
        class BindingHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

        /** [BindingHolder] under the name some delegates use. */
        typealias BindingViewHolder<T> = BindingHolder<T>
    }
}
