package com.quavenor.portfolio.component.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.portfolio.component.data.pending.PendingItem2
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import portfolio.PageProvider
import portfolio.databinding.PendingItemBinding
import portfolio.micro.MicroPortfolioBinder
import portfolio.micro.PendingOrderBinder

/**
 * Lists the small portfolio panel's pending margin orders, each a pending row inflated with the
 * panel host's inflater ([MicroPortfolioBinder]) and bound by [PendingOrderBinder].
 */
class PendingOrdersAdapter(delegate: MicroPortfolioDelegate) : RecyclerView.Adapter<PendingOrdersAdapter.Holder>() {

    private val rows = object : MicroPortfolioBinder<Holder, PendingItem2, PageProvider>(delegate) {}

    private val binder = PendingOrderBinder(delegate.host())

    /** The rows, in the order of the portfolio's pending orders; setting them redraws the list. */
    var items: List<PendingItem2> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val binding: PendingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PendingItemBinding.inflate(rows.inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = binder.bindItem(holder.binding, items[position])
}
