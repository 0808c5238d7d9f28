package com.quavenor.portfolio.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trade.ui.PopupClickHandler
import com.quavenor.core.util.PopupLiveDataObserver
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.portfolio.component.viewholder.pending.MicroOptionsPendingItem
import com.quavenor.portfolio.component.viewholder.pending.MicroOptionsPendingItemViewHolder
import portfolio.databinding.PendingItemBinding
import ui.PageState

/**
 * Lists the small portfolio panel's pending option orders, each a pending row with its opening time
 * and amount ([pageState]); a tap on a row copies the order's link ([PopupClickHandler] kind 2).
 */
class OptionsPendingAdapter(val pageState: PageState) : RecyclerView.Adapter<MicroOptionsPendingItemViewHolder>() {

    /** The orders, as the repository lists them; setting them redraws the list. */
    var items: List<EllaTorOrder> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroOptionsPendingItemViewHolder =
        MicroOptionsPendingItemViewHolder(PendingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            binding.root.setOnClickListener(PopupClickHandler(this, 2))
        }

    override fun onBindViewHolder(holder: MicroOptionsPendingItemViewHolder, position: Int) {
        val order = items[position]
        holder.item = MicroOptionsPendingItem(order)
        val binding = holder.binding as PendingItemBinding
        binding.time.text = PopupLiveDataObserver.format(order.openAt, false)
        binding.amount.text = pageState.formatAmount(order.depositAmount.toDouble())
    }
}
